/*
 * Renders print-ready label files for a pack instruction. render copies a main template line by
 * line and replaces each line holding the barcode marker with label blocks built from the column
 * templates. It then writes the lines to the configured output folder and to a per-day folder, and
 * returns the second path. In two-column mode labels are framed by "N" and "P1" and break on a
 * grader change; in three-column mode cells cycle left, middle, right, with a header block before
 * each later row. The output list and the last grader number are instance state kept across calls,
 * since nothing here clears either.
 */
package za.co.pelbeto.barcode.batch.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

import za.co.pelbeto.client.barcodes.Barcode;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.constants.MessageFormats;

public class PrintBarcodeService implements AutoCloseable {
    /**
     * Output lines in print order, filled by render and both generators and written whole by
     * render.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Grader number of the last barcode handled, null until the first one. It persists between
     * render calls, so a later batch compares against the earlier batch's last grader.
     */
    Integer lastGraderNumber = null;
    private String mainTemplate;
    private String mainTemplate3Column;

    private String leftTemplate;
    private String middleTemplate;
    private String rightTemplate;
    private String outputDirectory;

    /**
     * Templates are raw text that render splits on "\n". outputDirectory receives the first copy
     * of each file.
     */
    public PrintBarcodeService(String mainTemplate, String mainTemplate3Column, String leftTemplate, String middleTemplate, String rightTemplate, String outputDirectory) {
        this.mainTemplate = mainTemplate;
        this.mainTemplate3Column = mainTemplate3Column;
        this.leftTemplate = leftTemplate;
        this.middleTemplate = middleTemplate;
        this.rightTemplate = rightTemplate;
        this.outputDirectory = outputDirectory;
    }
    /**
     * tripple picks the three-column layout. The return value is the path of the per-day copy, not
     * the one in outputDirectory.
     */
    public String render(PackInstruction packInstruction, List<Barcode> barcodes, boolean tripple) throws IOException {


        List<String> listLeft = new ArrayList<>();
        List<String> listRight = new ArrayList<>();
        List<String> listMiddle = new ArrayList<>();
        List<String> main = new ArrayList<>();
        // Splitting on "\n" leaves any "\r" at line ends, and the lines are later written back
        // joined by "\n".
        listLeft = List.of(leftTemplate.split("\n"));
        listRight = List.of(rightTemplate.split("\n"));
        listMiddle = List.of(middleTemplate.split("\n"));
        String ansiMain = null;
        try {
            // The three-column layout shipped with the program is always read, even when tripple
            // is false. A read failure aborts render.
            ansiMain = IOUtils.resourceToString("/PelbeTo2025/Output.prn", Charset.forName("windows-1252"));
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        if(tripple) {
            main = List.of(ansiMain.split("\n"));
        }else{
            main = List.of(mainTemplate.split("\n"));
        }

        String packName = packInstruction.getName();
        for (String line : main){
            // The marker line itself is not copied; the generated label lines take its place. A
            // template with several markers generates the batch once per marker.
            if (line.contains("@@barcodes@@")){
                List<String> finalListLeft = listLeft;
                List<String> finalListRight = listRight;


                if(tripple){
                    generateBarcodeBatch(new ArrayList<>(barcodes), packInstruction, finalListLeft, listMiddle, finalListRight);
                }else {
                   generateBarcodeBatch(new ArrayList<>(barcodes), packInstruction, finalListLeft, finalListRight);
                }
            }
            else
                list.add(line);
        }


        // Drops the second-to-last line when, ignoring surrounding spaces, it matches the line
        // before it, for example two "P1" lines in a row. The list needs at least three lines, or
        // get throws IndexOutOfBoundsException.
        if(list.get(list.size() - 2).trim().equals(list.get(list.size() - 3).trim()))
        {
            list.remove(list.size() - 2);
        }

        // The name pattern is yyyyMMddHHmmss-<pack name>.PRN.
        String newFileName = FilenameUtils.concat(outputDirectory,
                DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now())+"-"+packName+".PRN");
        File f = new File(newFileName);
        // With append false, any file of that name is overwritten.
        FileUtils.writeLines(f, list, "\n",false);

        // The second copy goes under a folder named by today's yyyyMMdd. now() is read again, so
        // this stamp can differ from the first file's if the clock crosses a second in between.
        String newFileNameForPrintService = FilenameUtils.concat("c:\\uweassist2025\\barcodes\\"
                 + DateTimeFormatter.ofPattern("yyyyMMdd").format(LocalDateTime.now())+"\\",
                DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now())+"-"+packName+".PRN");
        File f2 = new File(newFileNameForPrintService);
        FileUtils.createParentDirectories(f2);
        FileUtils.writeLines(f2, list, "\n",false);

        return newFileNameForPrintService;
    }

    /**
     * Two-column labels: the left column fills first, then the right. Each label opens
     * with "N" and is closed by "P1".
     */
    private void generateBarcodeBatch(List<Barcode> barcodes, PackInstruction packInstruction, List<String> listLeft, List<String> listRight) {
        // The flags mark which columns of the open label are filled; both false means no label is
        // open.
        boolean doneLeft = false;
        boolean doneRight = false;
        int barcodesSize = barcodes.size();
        for (int i = 0; i < barcodesSize; i++) {
            Barcode barcode = barcodes.get(i);
            if (lastGraderNumber == null) {
                lastGraderNumber = barcode.getGraderNumber();
            }

            // Example with graders 1,1,1,2 gives N, left, right; then P1, N, left; the grader
            // change then adds P1 and N, left; the final add gives P1.
            if (!barcode.getGraderNumber()
                    .equals(lastGraderNumber)) {
                if (doneLeft || doneRight) {
                    list.add("P1");
                    doneLeft = false;
                    doneRight = false;
                }
                lastGraderNumber = barcode.getGraderNumber();
            }
            // A full pair closes the label. A grader change closes any open label and resets the
            // flags, so the next barcode starts in the left column.
            if (doneLeft && doneRight) {
                list.add("P1");
                doneLeft = false;
                doneRight = false;
            }
            if (!doneLeft && !doneRight) {
                list.add("N");
            }
            if (!doneLeft)
            {
                doneLeft=true;
                for (int index = 0; index < listLeft.size(); index++) {
                    String temp = listLeft.get(index);
                    temp = temp.replace("@@packname@@", packInstruction.getName());
                    // Box weight is unit weight times units per box, with at most two decimals, no
                    // grouping and the default locale's format. For example, 1.25 and 3 give
                    // "3.75kg", and 400 and 5 give "2000kg".
                    double totalWeight = packInstruction.getUnitWeight();
                    NumberFormat df = DecimalFormat.getInstance();
                    df.setMaximumFractionDigits(2);
                    df.setGroupingUsed(false);

                    temp = temp.replace("@@weight@@", df.format(totalWeight * packInstruction.getUnitsPerBox()) + "kg");

                    temp = temp.replace("@@barcode@@", barcode.generateBarcodeString());

                    temp = temp.replace("@@station@@", "S " + MessageFormats.graderNumberFormat.format(barcode.getStationNumber()));
                    list.add(temp);
                }
            }else {
                // The right cell gets the same substitutions as the left, taken from its own
                // template.
                doneRight = true;
                for (int index = 0; index < listRight.size(); index++) {
                    String temp = listRight.get(index);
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
        // Closes the last label. With no barcodes this adds a lone "P1" with no "N".
        list.add("P1");
    }

    /**
     * Three-column variant: no "N" or "P1" lines are added, and rows are just consecutive cells.
     */
    private void generateBarcodeBatch(List<Barcode> barcodes, PackInstruction packInstruction, List<String> listLeft, List<String> listMiddle, List<String> listRight) {
        boolean doneLeft = false;
        boolean doneMiddle = false;
        boolean doneRight = false;
        String columnLoopHeader = null;
        try {
            // The header block is read from a fixed path on each call before the loop, so a
            // missing file aborts even an empty batch. It is added as one list entry holding the
            // whole file.
            columnLoopHeader = FileUtils.readFileToString(new File("C:/PelbeTo2025/outputHeaders.prn"), "windows-1252");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        int barcodesSize = barcodes.size();
        for (int i = 0; i < barcodesSize; i++) {
            Barcode barcode = barcodes.get(i);
            if (lastGraderNumber == null) {
                lastGraderNumber = barcode.getGraderNumber();
            }

            // Grader changes only update lastGraderNumber here; they do not break rows.
            if (!barcode.getGraderNumber()
                    .equals(lastGraderNumber)) {
                lastGraderNumber = barcode.getGraderNumber();
            }
            // Flags start false on each call and reset after a full row, so barcode i lands in
            // column i mod 3: 0 left, 1 middle, 2 right.
            if (doneLeft && doneRight && doneMiddle) {
                doneLeft = false;
                doneRight = false;
                doneMiddle = false;
            }

            if (!doneLeft)
            {
                doneLeft=true;
               // every new row after the first starts with the column header block
               if(i >2&& i%3==0) {
                   list.add(columnLoopHeader);
               }
                for (int index = 0; index < listLeft.size(); index++) {
                    String temp = listLeft.get(index);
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
            }else if (!doneMiddle){
                doneMiddle=true;
                for (int index = 0; index < listMiddle.size(); index++) {
                    String temp = listMiddle.get(index);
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
            }else {
                doneRight = true;
                for (int index = 0; index < listRight.size(); index++) {
                    String temp = listRight.get(index);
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
    }

    /**
     * No files or streams are held between calls, so closing does nothing. AutoCloseable only
     * allows use in try-with-resources.
     */
    @Override
    public void close() {

    }}
