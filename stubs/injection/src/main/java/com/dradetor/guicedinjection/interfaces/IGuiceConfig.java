// Stand-in for com.dradetor.guicedinjection: the scan settings.
package com.dradetor.guicedinjection.interfaces;

public interface IGuiceConfig<J extends IGuiceConfig<J>>
{
	J setClasspathScanning(boolean value);

	J setAnnotationScanning(boolean value);

	J setAllowPaths(boolean value);

	J setFieldScanning(boolean value);

	J setFieldInfo(boolean value);

	J setIgnoreClassVisibility(boolean value);

	J setIgnoreFieldVisibility(boolean value);

	J setIgnoreMethodVisibility(boolean value);

	J setMethodInfo(boolean value);

	J setPathScanning(boolean value);
}
