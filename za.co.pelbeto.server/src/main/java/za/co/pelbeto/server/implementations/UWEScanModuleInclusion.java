/*
 * Contributes one module name to the injector's scan inclusions through includeModules.
 */
package za.co.pelbeto.server.implementations;

import com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions;

import jakarta.validation.constraints.NotNull;

import java.util.Set;

/**
 * Adds za.co.pelbeto.server to the modules the injector scans.
 */
public class UWEScanModuleInclusion implements IGuiceScanModuleInclusions<UWEScanModuleInclusion>
{
    @Override
    public @NotNull Set<String> includeModules()
    {
        // Set.of gives an unmodifiable one-element set.
        return Set.of("za.co.pelbeto.server");
    }
}
