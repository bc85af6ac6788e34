package za.co.pelbeto.web.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One row of a packout table: the "All" row of a pack instruction (allRow true, with the
 * instruction's name, description and unit weight) or one station's share of it. Jackson writes
 * the fields, named as the web's result rows read them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PackInstructionPackoutDTO {

	private String packInstructionName;
	private String packInstructionDescription;
	private String packInstructionUnitKg;
	private String stationName;
	/**
	 * On a station row the station's share of the instruction's total; on the "All" row the
	 * average of the station shares.
	 */
	private Double stationPercentage;
	private Double stationKg;
	private Double stationUnits;
	private Double stationBoxes;
	private Double stationPallets;
	private Double stationWeighedEkwEquivalent;
	private Double stationWeighedEkwEquivalentKg;
	private boolean allRow;

	public PackInstructionPackoutDTO setPackInstructionName(String packInstructionName) {
		this.packInstructionName = packInstructionName;
		return this;
	}

	public PackInstructionPackoutDTO setPackInstructionDescription(String packInstructionDescription) {
		this.packInstructionDescription = packInstructionDescription;
		return this;
	}

	public PackInstructionPackoutDTO setPackInstructionUnitKg(String packInstructionUnitKg) {
		this.packInstructionUnitKg = packInstructionUnitKg;
		return this;
	}

	public PackInstructionPackoutDTO setStationName(String stationName) {
		this.stationName = stationName;
		return this;
	}

	public PackInstructionPackoutDTO setStationPercentage(Double stationPercentage) {
		this.stationPercentage = stationPercentage;
		return this;
	}

	public PackInstructionPackoutDTO setStationKg(Double stationKg) {
		this.stationKg = stationKg;
		return this;
	}

	public PackInstructionPackoutDTO setStationUnits(Double stationUnits) {
		this.stationUnits = stationUnits;
		return this;
	}

	public PackInstructionPackoutDTO setStationBoxes(Double stationBoxes) {
		this.stationBoxes = stationBoxes;
		return this;
	}

	public PackInstructionPackoutDTO setStationPallets(Double stationPallets) {
		this.stationPallets = stationPallets;
		return this;
	}

	public PackInstructionPackoutDTO setStationWeighedEkwEquivalent(Double stationWeighedEkwEquivalent) {
		this.stationWeighedEkwEquivalent = stationWeighedEkwEquivalent;
		return this;
	}

	public PackInstructionPackoutDTO setStationWeighedEkwEquivalentKg(Double stationWeighedEkwEquivalentKg) {
		this.stationWeighedEkwEquivalentKg = stationWeighedEkwEquivalentKg;
		return this;
	}

	public PackInstructionPackoutDTO setAllRow(boolean allRow) {
		this.allRow = allRow;
		return this;
	}
}
