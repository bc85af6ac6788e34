// Stand-in for the web host of com.jwebmp: binds AjaxCall to the call being run on the current thread.
package com.jwebmp.core.base.angular.host;

import com.dradetor.guicedinjection.interfaces.IGuiceModule;
import com.google.inject.AbstractModule;
import com.google.inject.Provider;
import com.jwebmp.core.base.ajax.AjaxCall;

public class WebHostModule
		extends AbstractModule
		implements IGuiceModule<WebHostModule>
{
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	protected void configure()
	{
		bind(AjaxCall.class).toProvider((Provider) WebHost::currentCall);
	}
}
