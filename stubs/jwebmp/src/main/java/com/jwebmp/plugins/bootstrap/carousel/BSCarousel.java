// Stand-in for com.jwebmp.plugins.bootstrap.carousel: a <div> component.
package com.jwebmp.plugins.bootstrap.carousel;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.bootstrap.carousel.parts.BSCarouselSlide;

public class BSCarousel<J extends BSCarousel<?>>
		extends ComponentHTMLAttributeBase<J>
{
	private final DivSimple<?> inner = new DivSimple<>().addClass("carousel-inner");

	public BSCarousel()
	{
		super("div");
		addClass("carousel");
		addClass("slide");
		add(inner);
	}

	public void addSlide(BSCarouselSlide slide)
	{
		inner.add(slide);
	}
}
