// Stand-in for the dashboards display program: adds its package to the class scan, so its queue consumers start.
package za.co.pelbeto.dashboards;

import com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions;

import java.util.Set;

public class DashboardsScanInclusion
		implements IGuiceScanModuleInclusions<DashboardsScanInclusion>
{
	@Override
	public Set<String> includeModules()
	{
		return Set.of("za.co.pelbeto.dashboards");
	}
}
