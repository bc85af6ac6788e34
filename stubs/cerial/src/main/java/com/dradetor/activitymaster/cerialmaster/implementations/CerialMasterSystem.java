// Stand-in for com.dradetor.activitymaster.cerialmaster: the "Cerial Master System" the serial port records are kept
// under; in a new enterprise it creates the SerialConnectionPort resource item type and the ComPort classifications
// (systems are set up before the project's updates run, which file their own classifications under ComPort).
package com.dradetor.activitymaster.cerialmaster.implementations;

import com.dradetor.activitymaster.cerialmaster.services.enumerations.CerialMasterClassifications;
import com.dradetor.activitymaster.cerialmaster.services.enumerations.CerialResourceItemTypes;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.ISystemsService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterDefaultSystem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;

import java.util.UUID;

public class CerialMasterSystem extends ActivityMasterDefaultSystem<CerialMasterSystem>
{
	public static final String SYSTEM_NAME = "Cerial Master System";

	@Override
	public ISystems<?, ?> registerSystem(IEnterprise<?, ?> enterprise)
	{
		ISystemsService<?> systemsService = IGuiceContext.get(ISystemsService.class);
		ISystems<?, ?> system = systemsService.create(enterprise, getSystemName(), getSystemDescription());
		systemsService.registerNewSystem(enterprise, system);
		return system;
	}

	@Override
	public void createDefaults(IEnterprise<?, ?> enterprise)
	{
		ISystems<?, ?> system = getSystem(enterprise);
		UUID identityToken = getSystemToken(enterprise);
		IClassificationService<?> classificationService = IGuiceContext.get(IClassificationService.class);
		IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
		resourceItemService.createType(CerialResourceItemTypes.SerialConnectionPort, system, identityToken);
		classificationService.create(CerialMasterClassifications.ComPort, system, identityToken);
		classificationService.create(CerialMasterClassifications.ComPortNumber, system, CerialMasterClassifications.ComPort, identityToken);
		classificationService.create(CerialMasterClassifications.ComPortDeviceType, system, CerialMasterClassifications.ComPort, identityToken);
	}

	@Override
	public int totalTasks()
	{
		return 1;
	}

	@Override
	public Integer sortOrder()
	{
		return 100;
	}

	@Override
	public String getSystemName()
	{
		return SYSTEM_NAME;
	}

	@Override
	public String getSystemDescription()
	{
		return "Keeps the serial port connections";
	}
}
