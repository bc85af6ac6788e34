package za.co.pelbeto.barcode.server.implementations;

import com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions;

import java.util.HashSet;
import java.util.Set;

/**
 * Adds the barcode server package to the classpath scan, so its queue consumers are found.
 */
public class BarcodePackagesScanInclude implements IGuiceScanModuleInclusions<BarcodePackagesScanInclude>
{
	@Override
	public Set<String> includeModules()
	{
		Set<String> out = new HashSet<>();
		out.add("za.co.pelbeto.barcode.server");
		return out;
	}
}
