/*
 * Builds a printer file of barcode labels from text templates. Main-template lines are copied as
 * they are, and a line holding @@barcodes@@ is replaced by copies of the left/right or
 * left/middle/right templates, one per barcode, with placeholders filled. Lines build up in the
 * list field, which render writes with CRLF endings to two timestamped files, each checked by
 * fileInside.
 */
package za.co.pelbeto.server.printing;

import com.entityassist.RootEntity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

import za.co.pelbeto.client.barcodes.Barcode;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.constants.MessageFormats;

public class PPLBHardCodedService implements AutoCloseable {
	/**
	 * Each template path can be overridden with a system property, and each file is read whole,
	 * one list entry per line.
	 */
	private final String leftFilename = System.getProperty("printLeftTemplate", "/opt/uwe/50x25left.prn");
	private final String mainFilename = System.getProperty("printMainTemplate", "/opt/uwe/50x25main.prn");

	private final String rightFilename = System.getProperty("printRightTemplate", "/opt/uwe/50x25right.prn");
	private final String middleFilename = System.getProperty("printMiddleTemplate", "/opt/uwe/50x25middle.prn");
	/**
	 * Holds every output line; render appends to it and writes its full contents, and no method
	 * here clears it.
	 */
	private final List<String> list = new ArrayList<String>();

	public String render(PackInstruction packInstruction, List<Barcode> barcodes, boolean tripple) throws IOException {
		List<String> listLeft = new ArrayList<>();
		List<String> listRight = new ArrayList<>();
		List<String> listMiddle = new ArrayList<>();

		List<String> main = new ArrayList<>();
		try {
			// If a read fails, the stack trace is printed and that list and the later ones stay
			// empty; with main empty, no lines are added.
			listLeft = FileUtils.readLines(new File(leftFilename));

			listRight = FileUtils.readLines(new File(rightFilename));

			listMiddle = FileUtils.readLines(new File(middleFilename));

			main = FileUtils.readLines(new File(mainFilename));
		} catch (IOException e) {
			e.printStackTrace();
		}

		String packName = packInstruction.getName();

		for (String line : main) {
			// The marker can sit anywhere in the line; the whole line, other text included, gives
			// way to the barcode batch.
			if (line.contains("@@barcodes@@")) {
				List<String> finalListLeft = listLeft;
				List<String> finalListRight = listRight;
				// tripple picks the three-column layout; both branches receive a copy of the
				// barcode list.
				if (tripple)
					generateBarcodeBatch(new ArrayList<>(barcodes), packInstruction, finalListLeft, listMiddle, finalListRight);
				else
					generateBarcodeBatch(new ArrayList<>(barcodes), packInstruction, finalListLeft, finalListRight);
			} else {
				list.add(line);
			}
		}

		// Two renders of one pack within the same second give the same name, and the later write
		// replaces the earlier one, since append is false.
		String newFileName = "/opt/uwe/barcodes/" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
				.format(RootEntity.getNow()) + "-" + packName + ".PRN";
		File file = fileInside("/opt/uwe/barcodes/", newFileName);

		FileUtils.writeLines(file, list, "\r\n", false);

		//hack to duplicate on server
		String newFileNameForPrintService = "/uwe/server/barcodes/" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
				.format(RootEntity.getNow()) + "-" + packName + ".PRN";
		File printServiceFile = fileInside("/uwe/server/barcodes/", newFileNameForPrintService);

		FileUtils.writeLines(printServiceFile, list, "\r\n", false);

		return newFileNameForPrintService;
	}

	private static File fileInside(String baseDir, String fileName) throws IOException {
		Path base = Paths.get(baseDir).toAbsolutePath().normalize();
		Path target = Paths.get(fileName).toAbsolutePath().normalize();
		// Both paths are made absolute and normalized before the prefix check, so a pack name with
		// '../' segments that climb out of the directory fails, as does a name equal to the
		// directory itself.
		if (!target.startsWith(base) || target.equals(base)) {
			throw new IOException("Barcode file name is outside of " + baseDir + " : " + fileName);
		}
		return target.toFile();
	}

	/**
	 * Grader number of the previous barcode, taken from the first one processed and kept across
	 * batches and render calls.
	 */
	Integer lastGraderNumber = null;

	/**
	 * Lays barcodes out two per row, opening a row with N and closing it with P1. With graders
	 * 1,1,1: i=0 adds N and left; i=1 adds right; i=2 finds both sides done, adds P1, N and left;
	 * the final P1 then closes the row.
	 */
	private void generateBarcodeBatch(List<Barcode> barcodes, PackInstruction packInstruction, List<String> listLeft,
			List<String> listRight) {

		boolean doneLeft = false;

		boolean doneRight = false;
		int barcodesSize = barcodes.size();

		for (int i = 0; i < barcodesSize; i++) {
			Barcode barcode = barcodes.get(i);
			if (lastGraderNumber == null) lastGraderNumber = barcode.getGraderNumber();
			// A grader change closes the current row early, opens a new one and clears both sides.
			if (!barcode.getGraderNumber()
					.equals(lastGraderNumber)) {
				list.add("P1");
				list.add("N");
				doneLeft = false;
				doneRight = false;
				lastGraderNumber = barcode.getGraderNumber();
			}
			if (doneLeft && doneRight) {
				list.add("P1");
				doneLeft = false;
				doneRight = false;
			}

			if (!doneLeft && !doneRight)
				list.add("N");

			// The side follows index parity, not the done flags, so after a grader change at an
			// odd index the new row starts on the right.
			if (i % 2 == 0) {
				doneLeft = true;
				for (int l = 0; l < listLeft.size(); l++) {
					String temp = listLeft.get(l);
					temp = temp.replace("@@packname@@", packInstruction.getName());

					double totalWeight = packInstruction.getUnitWeight();
					NumberFormat df = DecimalFormat.getInstance();
					df.setMaximumFractionDigits(2);
					df.setGroupingUsed(false);

					// Weight is unit weight times units per box, at most two fraction digits, no
					// grouping, default-locale separator: 2.5 x 4 gives '10kg', 1.5 x 3 gives
					// '4.5kg'.
					temp = temp.replace("@@weight@@", df.format(totalWeight * packInstruction.getUnitsPerBox()) + "kg");
					temp = temp.replace("@@barcode@@", barcode.generateBarcodeString());
					temp = temp.replace("@@station@@", "S " + MessageFormats.graderNumberFormat.format(barcode.getStationNumber()));

					list.add(temp);
				}
			} else {
				doneRight = true;
				for (int l = 0; l < listRight.size(); l++) {
					String temp = listRight.get(l);

					temp = temp.replace("@@packname@@", packInstruction.getName());

					double totalWeight = packInstruction.getUnitWeight();

					NumberFormat df = DecimalFormat.getInstance();
					df.setMaximumFractionDigits(2);
					df.setGroupingUsed(false);

					temp = temp.replace("@@weight@@", df.format(totalWeight * packInstruction.getUnitsPerBox()) + "kg");
					temp = temp.replace("@@barcode@@", barcode.generateBarcodeString());
					temp = temp.replace("@@station@@", "S " + MessageFormats.graderNumberFormat.format(barcode.getStationNumber()));

					list.add(temp);
				}


			}
		}
		list.add("P1");
	}

	/**
	 * Each barcode takes the first free side in the order left, middle, right, so graders 1,1,1,1
	 * give N, left, middle, right, P1, N, left, then the final P1.
	 */
	private void generateBarcodeBatch(List<Barcode> barcodes, PackInstruction packInstruction, List<String> listLeft,
			List<String> listMiddle, List<String> listRight) {

		boolean doneLeft = false;
		boolean doneMiddle = false;

		boolean doneRight = false;
		int barcodesSize = barcodes.size();

		for (int i = 0; i < barcodesSize; i++) {
			Barcode barcode = barcodes.get(i);

			if (lastGraderNumber == null) lastGraderNumber = barcode.getGraderNumber();

			if (!barcode.getGraderNumber()
					.equals(lastGraderNumber)) {
				// A grader change here adds two close/open pairs before clearing all three sides.
				list.add("P1");
				list.add("N");
				list.add("P1");
				list.add("N");
				doneLeft = false;
				doneMiddle = false;
				doneRight = false;
				lastGraderNumber = barcode.getGraderNumber();
			}
			if (doneLeft && doneRight && doneMiddle) {
				list.add("P1");
				doneLeft = false;
				doneRight = false;
				doneMiddle = false;
			}

			if (!doneLeft && !doneRight && !doneMiddle)
				list.add("N");

			if (!doneLeft) {
				doneLeft = true;

				for (int l = 0; l < listLeft.size(); l++) {
					String temp = listLeft.get(l);
					temp = temp.replace("@@packname@@", packInstruction.getName());

					double totalWeight = packInstruction.getUnitWeight();

					NumberFormat df = DecimalFormat.getInstance();
					df.setMaximumFractionDigits(2);
					df.setGroupingUsed(false);

					temp = temp.replace("@@weight@@", df.format(totalWeight * packInstruction.getUnitsPerBox()) + "kg");
					temp = temp.replace("@@barcode@@", barcode.generateBarcodeString());
					temp = temp.replace("@@station@@", "S " + MessageFormats.graderNumberFormat.format(barcode.getStationNumber()));

					list.add(temp);
				}
			} else if (!doneMiddle) {
				doneMiddle = true;

				for (int l = 0; l < listMiddle.size(); l++) {
					String temp = listMiddle.get(l);
					temp = temp.replace("@@packname@@", packInstruction.getName());

					double totalWeight = packInstruction.getUnitWeight();

					NumberFormat df = DecimalFormat.getInstance();
					df.setMaximumFractionDigits(2);
					df.setGroupingUsed(false);

					temp = temp.replace("@@weight@@", df.format(totalWeight * packInstruction.getUnitsPerBox()) + "kg");
					temp = temp.replace("@@barcode@@", barcode.generateBarcodeString());
					temp = temp.replace("@@station@@", "S " + MessageFormats.graderNumberFormat.format(barcode.getStationNumber()));

					list.add(temp);
				}
			} else {
				doneRight = true;

				for (int l = 0; l < listRight.size(); l++) {
					String temp = listRight.get(l);
					temp = temp.replace("@@packname@@", packInstruction.getName());

					double totalWeight = packInstruction.getUnitWeight();

					NumberFormat df = DecimalFormat.getInstance();
					df.setMaximumFractionDigits(2);
					df.setGroupingUsed(false);

					temp = temp.replace("@@weight@@", df.format(totalWeight * packInstruction.getUnitsPerBox()) + "kg");
					temp = temp.replace("@@barcode@@", barcode.generateBarcodeString());
					temp = temp.replace("@@station@@", "S " + MessageFormats.graderNumberFormat.format(barcode.getStationNumber()));

					list.add(temp);
				}
			}
		}
		// Prints the last row, including a partly filled one.
		list.add("P1");
	}

	@Override
	public void close() {

	}
}
