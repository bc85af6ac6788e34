/*
 * Carries a full pack instruction: its identity and file number, weight and size limits, packing
 * counts, bonus and token figures, three material images, and batch summaries both overall and per
 * day. Sorting is by name, either as a Comparable through compareTo or as a Comparator through
 * compare, which uses only its two arguments. Most fields carry @NotNull for Jakarta Bean
 * Validation, which takes effect only when a validator checks the object; the setters accept any
 * value and return this for chaining.
 */
package za.co.pelbeto.web.dto;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class PackInstructionDTO implements Comparator<PackInstructionDTO>, Comparable<PackInstructionDTO> {

	@NotNull
	private UUID id;

	@NotNull
	private String name;

	/**
	 * fileNumber is a String here, whereas PackInstructionListDTO keeps fileNumber as an Integer,
	 * so copying the value between the two classes needs a conversion.
	 */
	@NotNull
	private String fileNumber;

	@NotNull
	private Boolean deleted;

	@NotNull
	private Integer checksum;

	@NotNull
	private String description;

	@NotNull
	private Double berryWeight;

	@NotNull
	private Double berrySizeLow;

	@NotNull
	private Double berrySizeHigh;

	@NotNull
	private Double lowLimit;

	@NotNull
	private Double highLimit;

	@NotNull
	private Double unitWeight;

	@NotNull
	private Integer unitsPerPallet;

	@NotNull
	private Integer unitsPerBox;

	@NotNull
	private Double centsBonusPerStaffMember;

	@NotNull
	private Double tokenRating = 1.0;

	@NotNull
	private Double tokenEkwRate = 4.5;

	@NotNull
	private Double tareLowLimit;

	@NotNull
	private Double tareHighLimit;

	@NotNull
	private Double lockoutLowLimit;

	@NotNull
	private Double lockoutDelay;

	/**
	 * The image setters store the MaterialListDTO reference as given, so changing that object
	 * afterwards changes what this instruction holds.
	 */
	@NotNull
	private MaterialListDTO image1;

	@NotNull
	private MaterialListDTO image2;

	@NotNull
	private MaterialListDTO image3;

	private BarcodeBatchSummaryDTO summary;

	/**
	 * dailySummaries starts as an empty TreeMap, which keeps an earlier LocalDate ahead of a later
	 * one. setDailySummaries stores whatever map it is given without copying it, so that order
	 * holds only if the caller passes a sorted map. Passing null makes getDailySummaries return
	 * null.
	 */
	private Map<LocalDate, BarcodeBatchSummaryDTO> dailySummaries = new TreeMap<>();

	/**
	 * The four box and pallet counters are primitive ints, so they are 0 when unset and can never
	 * be null, unlike the other numeric fields.
	 */
	private int boxCountWarning;

	private int boxCountReached;

	private int palletCountWarning;

	private int palletCountReached;

	/**
	 * String.compareTo orders by UTF-16 code units and is case-sensitive, so Zeta (Z is 90) sorts
	 * before alpha (a is 97). A null name on either side throws a NullPointerException. Two
	 * instructions with the same name compare as 0, so a sorted set keeps only one of them.
	 */
	@Override
	public int compareTo(PackInstructionDTO o) {
		return this.getName().compareTo(o.getName());
	}

	/**
	 * compare ignores the instance it is called on and gives the same result as o1.compareTo(o2),
	 * so any PackInstructionDTO can serve as the Comparator, for example list.sort(anyInstance).
	 */
	@Override
	public int compare(PackInstructionDTO o1, PackInstructionDTO o2) {
		return o1.getName().compareTo(o2.getName());
	}

	public UUID getId() {
		return id;
	}

	public PackInstructionDTO setId(UUID id) {
		this.id = id;
		return this;
	}

	public String getName() {
		return name;
	}

	public PackInstructionDTO setName(String name) {
		this.name = name;
		return this;
	}

	public String getDescription() {
		return description;
	}

	public PackInstructionDTO setDescription(String description) {
		this.description = description;
		return this;
	}

	public Double getBerryWeight() {
		return berryWeight;
	}

	public PackInstructionDTO setBerryWeight(Double berryWeight) {
		this.berryWeight = berryWeight;
		return this;
	}

	public Double getBerrySizeLow() {
		return berrySizeLow;
	}

	public PackInstructionDTO setBerrySizeLow(Double berrySizeLow) {
		this.berrySizeLow = berrySizeLow;
		return this;
	}

	public Double getBerrySizeHigh() {
		return berrySizeHigh;
	}

	public PackInstructionDTO setBerrySizeHigh(Double berrySizeHigh) {
		this.berrySizeHigh = berrySizeHigh;
		return this;
	}

	public Double getLowLimit() {
		return lowLimit;
	}

	public PackInstructionDTO setLowLimit(Double lowLimit) {
		this.lowLimit = lowLimit;
		return this;
	}

	public Double getHighLimit() {
		return highLimit;
	}

	public PackInstructionDTO setHighLimit(Double highLimit) {
		this.highLimit = highLimit;
		return this;
	}

	public Double getUnitWeight() {
		return unitWeight;
	}

	public PackInstructionDTO setUnitWeight(Double unitWeight) {
		this.unitWeight = unitWeight;
		return this;
	}

	public Integer getUnitsPerPallet() {
		return unitsPerPallet;
	}

	public PackInstructionDTO setUnitsPerPallet(Integer unitsPerPallet) {
		this.unitsPerPallet = unitsPerPallet;
		return this;
	}

	public Integer getUnitsPerBox() {
		return unitsPerBox;
	}

	public PackInstructionDTO setUnitsPerBox(Integer unitsPerBox) {
		this.unitsPerBox = unitsPerBox;
		return this;
	}

	public Double getCentsBonusPerStaffMember() {
		return centsBonusPerStaffMember;
	}

	public PackInstructionDTO setCentsBonusPerStaffMember(Double centsBonusPerStaffMember) {
		this.centsBonusPerStaffMember = centsBonusPerStaffMember;
		return this;
	}

	public Double getTokenRating() {
		return tokenRating;
	}

	public PackInstructionDTO setTokenRating(Double tokenRating) {
		this.tokenRating = tokenRating;
		return this;
	}

	public Double getTokenEkwRate() {
		return tokenEkwRate;
	}

	public PackInstructionDTO setTokenEkwRate(Double tokenEkwRate) {
		this.tokenEkwRate = tokenEkwRate;
		return this;
	}

	public Double getTareLowLimit() {
		return tareLowLimit;
	}

	public PackInstructionDTO setTareLowLimit(Double tareLowLimit) {
		this.tareLowLimit = tareLowLimit;
		return this;
	}

	public Double getTareHighLimit() {
		return tareHighLimit;
	}

	public PackInstructionDTO setTareHighLimit(Double tareHighLimit) {
		this.tareHighLimit = tareHighLimit;
		return this;
	}

	public Double getLockoutLowLimit() {
		return lockoutLowLimit;
	}

	public PackInstructionDTO setLockoutLowLimit(Double lockoutLowLimit) {
		this.lockoutLowLimit = lockoutLowLimit;
		return this;
	}

	public Double getLockoutDelay() {
		return lockoutDelay;
	}

	public PackInstructionDTO setLockoutDelay(Double lockoutDelay) {
		this.lockoutDelay = lockoutDelay;
		return this;
	}

	public MaterialListDTO getImage1() {
		return image1;
	}

	public PackInstructionDTO setImage1(MaterialListDTO image1) {
		this.image1 = image1;
		return this;
	}

	public MaterialListDTO getImage2() {
		return image2;
	}

	public PackInstructionDTO setImage2(MaterialListDTO image2) {
		this.image2 = image2;
		return this;
	}

	public MaterialListDTO getImage3() {
		return image3;
	}

	public PackInstructionDTO setImage3(MaterialListDTO image3) {
		this.image3 = image3;
		return this;
	}

	public String getFileNumber() {
		return fileNumber;
	}

	public PackInstructionDTO setFileNumber(String fileNumber) {
		this.fileNumber = fileNumber;
		return this;
	}

	public BarcodeBatchSummaryDTO getSummary() {
		return summary;
	}

	public PackInstructionDTO setSummary(BarcodeBatchSummaryDTO summary) {
		this.summary = summary;
		return this;
	}

	public Map<LocalDate, BarcodeBatchSummaryDTO> getDailySummaries() {
		return dailySummaries;
	}

	public PackInstructionDTO setDailySummaries(Map<LocalDate, BarcodeBatchSummaryDTO> dailySummaries) {
		this.dailySummaries = dailySummaries;
		return this;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public PackInstructionDTO setDeleted(Boolean deleted) {
		this.deleted = deleted;
		return this;
	}

	public Integer getChecksum() {
		return checksum;
	}

	public PackInstructionDTO setChecksum(Integer checksum) {
		this.checksum = checksum;
		return this;
	}

	public int getBoxCountWarning() {
		return boxCountWarning;
	}

	public PackInstructionDTO setBoxCountWarning(int boxCountWarning) {
		this.boxCountWarning = boxCountWarning;
		return this;
	}

	public int getBoxCountReached() {
		return boxCountReached;
	}

	public PackInstructionDTO setBoxCountReached(int boxCountReached) {
		this.boxCountReached = boxCountReached;
		return this;
	}

	public int getPalletCountWarning() {
		return palletCountWarning;
	}

	public PackInstructionDTO setPalletCountWarning(int palletCountWarning) {
		this.palletCountWarning = palletCountWarning;
		return this;
	}

	public int getPalletCountReached() {
		return palletCountReached;
	}

	public PackInstructionDTO setPalletCountReached(int palletCountReached) {
		this.palletCountReached = palletCountReached;
		return this;
	}
}
