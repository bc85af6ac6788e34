/*
 * Supplies the one module name the Guice classpath scan must include, so the listeners and
 * implementations of this server are picked up.
 */
package za.co.pelbeto.measurements.server.implementations;

import com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions;

import jakarta.validation.constraints.NotNull;

import java.util.HashSet;
import java.util.Set;

public class MeasurementsPackagesScanInclude implements IGuiceScanModuleInclusions<MeasurementsPackagesScanInclude>
{
  
  @NotNull
  public Set<String> includeModules()
  {
    Set<String> out = new HashSet<>();
    out.add("za.co.pelbeto.measurements.server");
    return out;
  }
}
