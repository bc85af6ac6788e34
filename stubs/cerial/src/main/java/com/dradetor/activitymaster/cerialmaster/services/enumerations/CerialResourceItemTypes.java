// Stand-in for com.dradetor.activitymaster.cerialmaster: the resource item type of a serial port record.
package com.dradetor.activitymaster.cerialmaster.services.enumerations;

public enum CerialResourceItemTypes
{
	SerialConnectionPort
}
