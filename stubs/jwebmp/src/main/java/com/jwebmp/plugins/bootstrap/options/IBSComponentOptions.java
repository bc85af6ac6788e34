// Stand-in for com.jwebmp.plugins.bootstrap.options: a bootstrap CSS class given as a constant.
package com.jwebmp.plugins.bootstrap.options;

import com.jwebmp.core.base.interfaces.ICssClassName;

public interface IBSComponentOptions
		extends ICssClassName
{
}
