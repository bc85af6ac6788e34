// Stand-in for com.dradetor.guicedinjection: names modules (package prefixes here) to include in the scan.
package com.dradetor.guicedinjection.interfaces;

import java.util.Set;

public interface IGuiceScanModuleInclusions<J extends IGuiceScanModuleInclusions<J>>
{
	Set<String> includeModules();
}
