/*
 * Carries one grader's settings, device details and message statistics as a mutable bean with no
 * behaviour of its own. Every setter stores its argument and returns the same instance, so a
 * caller can fill the object in one chained expression, such as new
 * GraderDTO().setId(x).setGraderNumber(3).setEnabled(true). All fields use wrapper or String
 * types, so any field that no setter has touched reads back as null rather than zero or false.
 */
package za.co.pelbeto.web.dto;

public class GraderDTO {

	private String id;

	private Integer graderNumber;

	private Integer stationNumber;

	/**
	 * The time fields are plain Strings, and no format is parsed or checked here. Whatever text
	 * the producer sets is passed through unchanged, so any parsing or ordering by time is up to
	 * the caller.
	 */
	private String lastClearedTime;

	private String lastStatsTime;

	private String lastAckTime;

	private String idleSinceTime;

	/**
	 * The seven standard weights are separate numbered fields rather than a list, so code that
	 * walks them has to call each getter from 1 to 7 by name. Changing their count means adding or
	 * removing a field together with its getter and setter pair.
	 */
	private Double standardWeight1;

	private Double standardWeight2;

	private Double standardWeight3;

	private Double standardWeight4;

	private Double standardWeight5;

	private Double standardWeight6;

	private Double standardWeight7;

	/**
	 * filter, statsDisplayMode and style are bare Integer codes, and no range or set of allowed
	 * values is enforced here.
	 */
	private Integer filter;

	private Integer statsDisplayMode;

	private Integer style;

	private Double wasteTare;

	private Integer signal;

	private String serial;

	private String module;

	private String firmware;

	/**
	 * enabled and selected are Boolean objects with three states. Auto-unboxing a null one, as in
	 * if (dto.getEnabled()), throws a NullPointerException, so test for null or use
	 * Boolean.TRUE.equals when reading them.
	 */
	private Boolean enabled;

	private Boolean selected;

	private String status;

	/**
	 * The message counters are stored as given and are not checked against each other, so nothing
	 * here ensures that the success, failed and corrupt counts add up to the received count.
	 */
	private Integer messagesReceived;

	private Integer messagesSuccess;

	private Integer messagesFailed;

	private Integer messagesCorrupt;

	/**
	 * successRate, failureRate and successToFailRatio are set by the caller and are not derived
	 * from the counters in this class. Updating messagesSuccess alone therefore leaves these three
	 * values stale until they are set again.
	 */
	private Double successRate;

	private Double failureRate;

	private Double successToFailRatio;

	public String getId() {
		return id;
	}

	public GraderDTO setId(String id) {
		this.id = id;
		return this;
	}

	public Integer getGraderNumber() {
		return graderNumber;
	}

	public GraderDTO setGraderNumber(Integer graderNumber) {
		this.graderNumber = graderNumber;
		return this;
	}

	public String getLastClearedTime() {
		return lastClearedTime;
	}

	public GraderDTO setLastClearedTime(String lastClearedTime) {
		this.lastClearedTime = lastClearedTime;
		return this;
	}

	public String getLastStatsTime() {
		return lastStatsTime;
	}

	public GraderDTO setLastStatsTime(String lastStatsTime) {
		this.lastStatsTime = lastStatsTime;
		return this;
	}

	public String getLastAckTime() {
		return lastAckTime;
	}

	public GraderDTO setLastAckTime(String lastAckTime) {
		this.lastAckTime = lastAckTime;
		return this;
	}

	public String getIdleSinceTime() {
		return idleSinceTime;
	}

	public GraderDTO setIdleSinceTime(String idleSinceTime) {
		this.idleSinceTime = idleSinceTime;
		return this;
	}

	public Double getStandardWeight1() {
		return standardWeight1;
	}

	public GraderDTO setStandardWeight1(Double standardWeight1) {
		this.standardWeight1 = standardWeight1;
		return this;
	}

	public Double getStandardWeight2() {
		return standardWeight2;
	}

	public GraderDTO setStandardWeight2(Double standardWeight2) {
		this.standardWeight2 = standardWeight2;
		return this;
	}

	public Double getStandardWeight3() {
		return standardWeight3;
	}

	public GraderDTO setStandardWeight3(Double standardWeight3) {
		this.standardWeight3 = standardWeight3;
		return this;
	}

	public Double getStandardWeight4() {
		return standardWeight4;
	}

	public GraderDTO setStandardWeight4(Double standardWeight4) {
		this.standardWeight4 = standardWeight4;
		return this;
	}

	public Double getStandardWeight5() {
		return standardWeight5;
	}

	public GraderDTO setStandardWeight5(Double standardWeight5) {
		this.standardWeight5 = standardWeight5;
		return this;
	}

	public Double getStandardWeight6() {
		return standardWeight6;
	}

	public GraderDTO setStandardWeight6(Double standardWeight6) {
		this.standardWeight6 = standardWeight6;
		return this;
	}

	public Double getStandardWeight7() {
		return standardWeight7;
	}

	public GraderDTO setStandardWeight7(Double standardWeight7) {
		this.standardWeight7 = standardWeight7;
		return this;
	}

	public Integer getFilter() {
		return filter;
	}

	public GraderDTO setFilter(Integer filter) {
		this.filter = filter;
		return this;
	}

	public Integer getStatsDisplayMode() {
		return statsDisplayMode;
	}

	public GraderDTO setStatsDisplayMode(Integer statsDisplayMode) {
		this.statsDisplayMode = statsDisplayMode;
		return this;
	}

	public Integer getStyle() {
		return style;
	}

	public GraderDTO setStyle(Integer style) {
		this.style = style;
		return this;
	}

	public Double getWasteTare() {
		return wasteTare;
	}

	public GraderDTO setWasteTare(Double wasteTare) {
		this.wasteTare = wasteTare;
		return this;
	}

	public Integer getSignal() {
		return signal;
	}

	public GraderDTO setSignal(Integer signal) {
		this.signal = signal;
		return this;
	}

	public String getSerial() {
		return serial;
	}

	public GraderDTO setSerial(String serial) {
		this.serial = serial;
		return this;
	}

	public String getModule() {
		return module;
	}

	public GraderDTO setModule(String module) {
		this.module = module;
		return this;
	}

	public String getFirmware() {
		return firmware;
	}

	public GraderDTO setFirmware(String firmware) {
		this.firmware = firmware;
		return this;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public GraderDTO setEnabled(Boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public Boolean getSelected() {
		return selected;
	}

	public GraderDTO setSelected(Boolean selected) {
		this.selected = selected;
		return this;
	}

	public String getStatus() {
		return status;
	}

	public GraderDTO setStatus(String status) {
		this.status = status;
		return this;
	}

	public Integer getMessagesReceived() {
		return messagesReceived;
	}

	public GraderDTO setMessagesReceived(Integer messagesReceived) {
		this.messagesReceived = messagesReceived;
		return this;
	}

	public Integer getMessagesSuccess() {
		return messagesSuccess;
	}

	public GraderDTO setMessagesSuccess(Integer messagesSuccess) {
		this.messagesSuccess = messagesSuccess;
		return this;
	}

	public Integer getMessagesFailed() {
		return messagesFailed;
	}

	public GraderDTO setMessagesFailed(Integer messagesFailed) {
		this.messagesFailed = messagesFailed;
		return this;
	}

	public Integer getMessagesCorrupt() {
		return messagesCorrupt;
	}

	public GraderDTO setMessagesCorrupt(Integer messagesCorrupt) {
		this.messagesCorrupt = messagesCorrupt;
		return this;
	}

	public Double getSuccessRate() {
		return successRate;
	}

	public GraderDTO setSuccessRate(Double successRate) {
		this.successRate = successRate;
		return this;
	}

	public Double getFailureRate() {
		return failureRate;
	}

	public GraderDTO setFailureRate(Double failureRate) {
		this.failureRate = failureRate;
		return this;
	}

	public Double getSuccessToFailRatio() {
		return successToFailRatio;
	}

	public GraderDTO setSuccessToFailRatio(Double successToFailRatio) {
		this.successToFailRatio = successToFailRatio;
		return this;
	}

	/**
	 * These station number accessors sit at the end of the class, although the field is declared
	 * beside graderNumber; they behave like every other getter and setter pair.
	 */
	public Integer getStationNumber() {
		return stationNumber;
	}

	public GraderDTO setStationNumber(Integer stationNumber) {
		this.stationNumber = stationNumber;
		return this;
	}
}
