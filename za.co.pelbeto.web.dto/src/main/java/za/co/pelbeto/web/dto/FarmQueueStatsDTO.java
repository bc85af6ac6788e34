/*
 * Holds four int counts, two of them preset to 50 and 100, and all four can be replaced through
 * chainable setters.
 */
package za.co.pelbeto.web.dto;

public class FarmQueueStatsDTO {
    /**
     * Display and current counts start at 0; nothing in this class keeps any relation between the
     * four values.
     */
    private int displayCount;
    private int currentCount;
    private int warningCount = 50;
    private int severeCount = 100;

    public int getCurrentCount() {
        return currentCount;
    }

    public FarmQueueStatsDTO setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        return this;
    }

    public int getWarningCount() {
        return warningCount;
    }

    public FarmQueueStatsDTO setWarningCount(int warningCount) {
        this.warningCount = warningCount;
        return this;
    }

    public int getSevereCount() {
        return severeCount;
    }

    public FarmQueueStatsDTO setSevereCount(int severeCount) {
        this.severeCount = severeCount;
        return this;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public FarmQueueStatsDTO setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
        return this;
    }
}
