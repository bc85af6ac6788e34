package za.co.pelbeto.farm.server.implementations;

import com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions;

import jakarta.validation.constraints.NotNull;

import java.util.HashSet;
import java.util.Set;

public class FarmActionsPackagesScanInclude implements IGuiceScanModuleInclusions<FarmActionsPackagesScanInclude>
{
    @Override
    public @NotNull Set<String> includeModules()
    {
        Set<String> out = new HashSet<>();
        // Puts this server's package into the scan so the @FarmActionable actions and the
        // listeners here are found.
        out.add("za.co.pelbeto.farm.server");
        return out;
    }
}
