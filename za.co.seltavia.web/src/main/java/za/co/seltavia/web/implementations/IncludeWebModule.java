package za.co.seltavia.web.implementations;

import com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions;

import java.util.Set;

public class IncludeWebModule implements IGuiceScanModuleInclusions<IncludeWebModule> {
    @Override
    public Set<String> includeModules() {
        // Adds the za.co.seltavia.web module to Guice scanning so its implementations are found.
        return Set.of("za.co.seltavia.web");
    }
}
