// Stand-in for com.dradetor.activitymaster.cerialmaster: the classifications of serial port records (ComPort is the
// parent of the others).
package com.dradetor.activitymaster.cerialmaster.services.enumerations;

public enum CerialMasterClassifications
{
	ComPort,
	ComPortNumber,
	ComPortDeviceType
}
