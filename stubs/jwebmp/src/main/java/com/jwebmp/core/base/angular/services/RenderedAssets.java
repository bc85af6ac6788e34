// Stand-in for com.jwebmp.core.base.angular.services: assets a part adds to the rendered app.
package com.jwebmp.core.base.angular.services;

import java.util.Set;

public interface RenderedAssets<J extends RenderedAssets<J>>
{
	Set<String> assets();
}
