/*
 * Turns on classpath, path, annotation, field and method scanning, along with field and method
 * info and ignoring class, field and method visibility, on the configuration it receives, then
 * returns that same object.
 */
package za.co.pelbeto.messaging.client.implementations;

import com.dradetor.guicedinjection.interfaces.IGuiceConfig;
import com.dradetor.guicedinjection.interfaces.IGuiceConfigurator;

public class PelbeToConfig implements IGuiceConfigurator
{
    @Override
    public IGuiceConfig<?> configure(IGuiceConfig<?> config)
    {
        config.setClasspathScanning(true)
                .setAnnotationScanning(true)
                .setAllowPaths(true)
                .setFieldScanning(true)
                .setFieldInfo(true)
                .setIgnoreClassVisibility(true)
                .setIgnoreFieldVisibility(true)
                .setIgnoreMethodVisibility(true)
                .setMethodInfo(true)
                .setPathScanning(true);
        return config;
    }
}
