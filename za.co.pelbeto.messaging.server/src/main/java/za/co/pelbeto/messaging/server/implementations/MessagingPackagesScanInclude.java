/*
 * Adds the messaging server's root package to the packages the Guice context scans, returning a
 * new set on each call.
 */
package za.co.pelbeto.messaging.server.implementations;

import com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions;

import jakarta.validation.constraints.NotNull;

import java.util.HashSet;
import java.util.Set;

public class MessagingPackagesScanInclude implements IGuiceScanModuleInclusions<MessagingPackagesScanInclude>
{

    @NotNull
    @Override
    public Set<String> includeModules() {
        Set<String> out = new HashSet<>();
        out.add("za.co.pelbeto.messaging.server");
        return out;
    }
}
