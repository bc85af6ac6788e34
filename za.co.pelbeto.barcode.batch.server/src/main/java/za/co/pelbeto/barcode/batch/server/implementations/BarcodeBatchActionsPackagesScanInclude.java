/*
 * Tells the Guice scanner to include the barcode batch server module name, and returns a new
 * one-element set on each call.
 */
package za.co.pelbeto.barcode.batch.server.implementations;

import com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions;

import jakarta.validation.constraints.NotNull;

import java.util.HashSet;
import java.util.Set;

public class BarcodeBatchActionsPackagesScanInclude implements IGuiceScanModuleInclusions<BarcodeBatchActionsPackagesScanInclude>
{
    @Override
    public @NotNull Set<String> includeModules()
    {
        Set<String> out = new HashSet<>();
        out.add("za.co.pelbeto.barcode.batch.server");
        return out;
    }
}
