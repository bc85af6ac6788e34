// Stand-in for com.dradetor.activitymaster.cerialmaster: binds the serial port record service.
package com.dradetor.activitymaster.cerialmaster.implementations;

import com.dradetor.activitymaster.cerialmaster.client.services.ICerialMasterService;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;
import com.google.inject.AbstractModule;

public class CerialMasterModule extends AbstractModule implements IGuiceModule<CerialMasterModule>
{
	@Override
	protected void configure()
	{
		bind(ICerialMasterService.class).to(CerialMasterService.class);
	}
}
