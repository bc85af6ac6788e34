// Stand-in for com.jwebmp.core.base.angular.client.services.interfaces: a marker the screens' classes carry.
package com.jwebmp.core.base.angular.client.services.interfaces;

public interface INgDataType<J extends INgDataType<J>>
{
}
