/*
 * Holds two Integer totals for created and scanned barcodes and two Integer-to-Integer maps that
 * break those figures down by key, with setters that return the instance so calls can be chained.
 */
package za.co.pelbeto.web.dto;

import java.util.HashMap;
import java.util.Map;

public class BarcodeBatchSummaryDTO {
    /**
     * Boxed, so both totals stay null until set rather than defaulting to zero.
     */
    private Integer barcodesCreated;

    private Integer barcodesScanned;

    /**
     * Both maps start empty, so the getters return non-null until a setter stores null; setters
     * keep the caller's map itself, so later changes to it show here.
     */
    private Map<Integer, Integer> graderCreatedBarcodes = new HashMap<>();

    private Map<Integer, Integer> graderScannedBarcodes = new HashMap<>();

    public Integer getBarcodesCreated() {
        return barcodesCreated;
    }

    public BarcodeBatchSummaryDTO setBarcodesCreated(Integer barcodesCreated) {
        this.barcodesCreated = barcodesCreated;
        return this;
    }

    public Integer getBarcodesScanned() {
        return barcodesScanned;
    }

    public BarcodeBatchSummaryDTO setBarcodesScanned(Integer barcodesScanned) {
        this.barcodesScanned = barcodesScanned;
        return this;
    }

    public Map<Integer, Integer> getGraderCreatedBarcodes() {
        return graderCreatedBarcodes;
    }

    public BarcodeBatchSummaryDTO setGraderCreatedBarcodes(Map<Integer, Integer> graderCreatedBarcodes) {
        this.graderCreatedBarcodes = graderCreatedBarcodes;
        return this;
    }

    public Map<Integer, Integer> getGraderScannedBarcodes() {
        return graderScannedBarcodes;
    }

    public BarcodeBatchSummaryDTO setGraderScannedBarcodes(Map<Integer, Integer> graderScannedBarcodes) {
        this.graderScannedBarcodes = graderScannedBarcodes;
        return this;
    }
}
