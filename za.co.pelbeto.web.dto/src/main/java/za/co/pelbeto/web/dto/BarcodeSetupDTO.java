/*
 * Groups four template strings, main, left, middle and right, each required to be non-null, with
 * setters that return the instance for chaining.
 */
package za.co.pelbeto.web.dto;

import jakarta.validation.constraints.NotNull;

public class BarcodeSetupDTO {
    /**
     * NotNull rejects only a missing value when validated; an empty or blank string still passes,
     * as does any text, since no format is checked.
     */
    @NotNull
    private String mainTemplate;
    @NotNull
    private String leftTemplate;
    @NotNull
    private String middleTemplate;
    @NotNull
    private String rightTemplate;

    public String getMainTemplate() {
        return mainTemplate;
    }

    public BarcodeSetupDTO setMainTemplate(String mainTemplate) {
        this.mainTemplate = mainTemplate;
        return this;
    }

    public String getLeftTemplate() {
        return leftTemplate;
    }

    public BarcodeSetupDTO setLeftTemplate(String leftTemplate) {
        this.leftTemplate = leftTemplate;
        return this;
    }

    public String getMiddleTemplate() {
        return middleTemplate;
    }

    public BarcodeSetupDTO setMiddleTemplate(String middleTemplate) {
        this.middleTemplate = middleTemplate;
        return this;
    }

    public String getRightTemplate() {
        return rightTemplate;
    }

    public BarcodeSetupDTO setRightTemplate(String rightTemplate) {
        this.rightTemplate = rightTemplate;
        return this;
    }
}
