package za.co.pelbeto.staff.server.implementations;

import com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions;

import jakarta.validation.constraints.NotNull;

import java.util.HashSet;
import java.util.Set;

public class StaffActionsPackagesScanInclude implements IGuiceScanModuleInclusions<StaffActionsPackagesScanInclude>
{
    @Override
    public @NotNull Set<String> includeModules()
    {
        Set<String> out = new HashSet<>();
        // Puts this server's package into the scan so the @StaffActionable actions and the
        // listeners here are found.
        out.add("za.co.pelbeto.staff.server");
        return out;
    }
}
