/*
 * Adds one module name, za.co.pelbeto.messaging, to the injection framework's scan inclusions,
 * returning a new mutable set on each call.
 */
package za.co.pelbeto.messaging.client.implementations;

import com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions;

import jakarta.validation.constraints.NotNull;

import java.util.HashSet;
import java.util.Set;

public class MessagesPackagesScanInclude implements IGuiceScanModuleInclusions<MessagesPackagesScanInclude>
{
	@Override
	public @NotNull Set<String> includeModules()
	{
		Set<String> out = new HashSet<>();
		out.add("za.co.pelbeto.messaging");
		return out;
	}
}
