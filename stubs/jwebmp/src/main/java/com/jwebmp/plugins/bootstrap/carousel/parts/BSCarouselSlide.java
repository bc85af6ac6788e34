// Stand-in for com.jwebmp.plugins.bootstrap.carousel.parts: a <div> component.
package com.jwebmp.plugins.bootstrap.carousel.parts;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSCarouselSlide
		extends ComponentHTMLAttributeBase<BSCarouselSlide>
{
	public BSCarouselSlide()
	{
		super("div");
		addClass("carousel-item");
	}
}
