// Stand-in for the sign-in service: adds its package to the class scan, so its queue consumers start.
package za.co.pelbeto.signin;

import com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions;

import java.util.Set;

public class SignInScanInclusion
		implements IGuiceScanModuleInclusions<SignInScanInclusion>
{
	@Override
	public Set<String> includeModules()
	{
		return Set.of("za.co.pelbeto.signin");
	}
}
