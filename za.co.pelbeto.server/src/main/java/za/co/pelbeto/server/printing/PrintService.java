/*
 * Sorts the barcodes and renders them through a new PPLBHardCodedService, returning the path of
 * the print-service copy.
 */
package za.co.pelbeto.server.printing;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import za.co.pelbeto.client.barcodes.Barcode;
import za.co.pelbeto.client.packinstruction.PackInstruction;

public class PrintService {

	public String generatePPLBHardCoded(List<Barcode> barcodes, PackInstruction packInstruction, boolean tripple) {
		// Sorts the caller's list in place, by station number and then by batch number.
		barcodes.sort(Comparator.comparing(Barcode::getStationNumber)
				.thenComparing((Function<Barcode, Integer>) Barcode::getBarcodeBatchNumber));
		PPLBHardCodedService pplb = new PPLBHardCodedService();

		try {
			return pplb.render(packInstruction, barcodes,tripple);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returned only when render throws an IOException.
		return "NoFileCreated";
	}
}
