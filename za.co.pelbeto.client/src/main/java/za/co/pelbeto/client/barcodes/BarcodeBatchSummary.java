/*
 * A per-grader tally of barcodes plus a separately set scanned count; BarcodeBatch.summary feeds
 * it one barcode at a time, then sets the scanned total.
 */
package za.co.pelbeto.client.barcodes;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serial;
import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Counts of the barcodes made for each grader, and of those scanned.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class BarcodeBatchSummary implements Serializable
{
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * Grader number to barcode count, kept in ascending grader order by the TreeMap.
     */
    private Map<Integer, Integer> graderCounts = new TreeMap<>();
    private int barcodesScanned;

    /**
     * Every read and write goes through here, replacing a null map, as from an explicit null in
     * JSON, with an empty one.
     */
    private Map<Integer, Integer> getGraderCounts()
    {
        if (graderCounts == null)
        {
            graderCounts = new TreeMap<>();
        }
        return graderCounts;
    }

    /**
     * Adds count barcodes to the grader's tally.
     */
    public BarcodeBatchSummary addBarcodesForGrader(Integer grader, Integer count)
    {
        // merge inserts a first count and adds later ones: grader 3 at 2 plus 1 becomes 3.
        getGraderCounts().merge(grader, count, Integer::sum);
        return this;
    }

    /**
     * How many barcodes the grader has had so far, 0 for a grader with none.
     */
    public int getCurrentGraderCount(Integer grader)
    {
        return getGraderCounts().getOrDefault(grader, 0);
    }

    public int getBarcodesCreated()
    {
        // Sum over all graders, 0 when none were added; counts 2 and 3 give 5.
        int total = 0;
        for (Integer count : getGraderCounts().values())
        {
            total += count;
        }
        return total;
    }

    public int getTotalBarcodes()
    {
        return getBarcodesCreated();
    }

    public int getBarcodesScanned()
    {
        return barcodesScanned;
    }

    public BarcodeBatchSummary setBarcodesScanned(int barcodesScanned)
    {
        // Not derived from graderCounts; the caller sets it.
        this.barcodesScanned = barcodesScanned;
        return this;
    }
}
