// Stand-in for com.jwebmp.core.base.angular.client.services.interfaces: a client-side form validator.
package com.jwebmp.core.base.angular.client.services.interfaces;

public interface INgFormGroupValidatorFunction<J extends INgFormGroupValidatorFunction<J>>
{
	default StringBuilder renderFields()
	{
		return new StringBuilder();
	}
}
