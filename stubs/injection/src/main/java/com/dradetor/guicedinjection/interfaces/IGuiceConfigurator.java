// Stand-in for com.dradetor.guicedinjection: adjusts the scan settings before the scan.
package com.dradetor.guicedinjection.interfaces;

public interface IGuiceConfigurator
{
	IGuiceConfig<?> configure(IGuiceConfig<?> config);
}
