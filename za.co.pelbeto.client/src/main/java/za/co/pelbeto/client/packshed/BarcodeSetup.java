/*
 * Holds barcode layout settings as a serializable bean: a flag for three-column layout plus
 * several template strings, one for each of left, middle and right. Each setter returns the same
 * object so settings can be chained.
 */
package za.co.pelbeto.client.packshed;

import java.io.Serializable;

public class BarcodeSetup implements Serializable{
	 
	/**
	 * Fixed at 1, so serialized copies stay readable across builds only while the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private boolean threeColumns;
	/**
	 * These start empty rather than null, so their getters return a non-null string until a setter
	 * passes null.
	 */
	private String mainTemplate = "", mainTemplate3Column = "", mainTemplate3ColumnLoopHeader = "";
	/**
	 * The column templates have no default and stay null until set.
	 */
	private String leftTemplate;
	private String middleTemplate;
	private String rightTemplate;
	 
	
	public String getLeftTemplate() {
		return leftTemplate;
	}
	public BarcodeSetup setLeftTemplate(String leftTemplate) {
		this.leftTemplate = leftTemplate;
		return this;
	}
	public String getMiddleTemplate() {
		return middleTemplate;
	}
	public BarcodeSetup setMiddleTemplate(String middleTemplate) {
		this.middleTemplate = middleTemplate;
		return this;
	}
	public String getRightTemplate() {
		return rightTemplate;
	}
	public BarcodeSetup setRightTemplate(String rightTemplate) {
		this.rightTemplate = rightTemplate;
		return this;
	}
	 
	public boolean isThreeColumns() {
		return threeColumns;
	}
	/**
	 * Like every setter here it returns this, allowing chains such as new
	 * BarcodeSetup().setThreeColumns(true).setLeftTemplate(t).
	 */
	public BarcodeSetup setThreeColumns(boolean threeColumns) {
		this.threeColumns = threeColumns;
		return this;
	}
	 
	public String getMainTemplate() {
		return mainTemplate;
	}
	public BarcodeSetup setMainTemplate(String mainTemplate) {
		this.mainTemplate = mainTemplate;
		return this;
	}
	public String getMainTemplate3Column() {
		return mainTemplate3Column;
	}
	public BarcodeSetup setMainTemplate3Column(String mainTemplate3Column) {
		this.mainTemplate3Column = mainTemplate3Column;
		return this;
	}
	public String getMainTemplate3ColumnLoopHeader() {
		return mainTemplate3ColumnLoopHeader;
	}
	public BarcodeSetup setMainTemplate3ColumnLoopHeader(String mainTemplate3ColumnLoopHeader) {
		this.mainTemplate3ColumnLoopHeader = mainTemplate3ColumnLoopHeader;
		return this;
	}
	
	 
 
}
