/*
 * Holds the timing settings for talking to a grader as a JSON- and Java-serializable bean: a
 * server interval plus a delay, timeout and retry value for each message kind. Callers build an
 * instance, apply one of the configure presets to fill those settings in place, then adjust single
 * values through the chained setters. The presets write in a fixed order, and a later preset
 * overwrites only the fields it sets, so anything it skips keeps its earlier value. The id,
 * last-received time and firmware version are kept alongside, and no preset touches them.
 */
package za.co.pelbeto.constants.enumerations;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.UUID;

/**
 * Jackson reads and writes the private fields directly, because field visibility is ANY and getter
 * and setter detection is NONE, so renaming a field changes its JSON key. NON_EMPTY omits null
 * fields on output. On input, an "inspection" property and any unknown property are ignored rather
 * than failing.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(value={"inspection"}, ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, setterVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.NONE)
public class UWEGraderConnectionProperties <J extends UWEGraderConnectionProperties<J>> implements Serializable {
    
    // Fixed at 1 so that Java serialization keeps accepting stored instances while the field
    // layout stays compatible.
    private static final long serialVersionUID = 1L;

    // Only getId and setId touch this field, and no preset assigns it.
    private UUID id;
    // The presets set this to 0 for both Lora presets and to 60 for Sim20, while configureZeros
    // sets it to 0.
    private Integer serverInterval;
    // Each message kind from here down has a Delay and Timeout held as Integer and a Retry held as
    // Double. Each one stays null until a preset or setter assigns it, and while null it is left
    // out of JSON.
    private Integer generalMessageDelay;
    private Integer generalMessageTimeout;
    private Double generalMessageRetry;
    private Integer saveMessageDelay;
    private Integer saveMessageTimeout;
    private Double saveMessageRetry;
    private Integer imageMessageDelay;
    private Integer imageMessageTimeout;
    private Double imageMessageRetry;
    private Integer imageVerifyMessageDelay;
    private Integer imageVerifyMessageTimeout;
    private Double imageVerifyMessageRetry;
    private Integer gapMessageDelay;
    private Integer gapMessageTimeout;
    private Double gapMessageRetry;
    private Integer saveStaffMessageDelay;
    private Integer saveStaffMessageTimeout;
    private Double saveStaffMessageRetry;
    private Integer saveStaffBatchMessageDelay;
    private Integer saveStaffBatchMessageTimeout;
    private Double saveStaffBatchMessageRetry;
    private Integer clearSessionMessageDelay;
    private Integer clearSessionMessageTimeout;
    private Double clearSessionMessageRetry;
    private Integer clearFlashesImagesMessageDelay;
    private Integer clearFlashesImagesMessageTimeout;
    private Double clearFlashesImagesMessageRetry;
    // Only the get-statistics triple starts with values, so a fresh instance already has delay
    // 2200, timeout 500 and retry 1.0. Every preset replaces them, for example the Lora and Sim20
    // presets change the timeout to 2500.
    private Integer getStatisticsMessageDelay = 2200;
    private Integer getStatisticsMessageTimeout = 500;
    private Double getStatisticsMessageRetry = 1.0;
    // Assigned only through its setter, and no preset changes it.
    private LocalDateTime lastMessageReceived;

    // Starts at V1_1_17, so it is never null unless a caller or incoming JSON sets it to null.
    private GraderFirmwareVersions firmwareVersion = GraderFirmwareVersions.V1_1_17;
    
    // Sets the server interval and every delay, timeout and retry to zero, except the three
    // clear-flash-images fields, which keep whatever they held before. It returns the same
    // instance so that a chain can continue.
    public UWEGraderConnectionProperties configureZeros() {
        this.setServerInterval(0);
        this.setGeneralMessageDelay(0);
        this.setGeneralMessageTimeout(0);
        this.setGeneralMessageRetry(0.00);
        this.setSaveMessageDelay(0);
        this.setSaveMessageTimeout(0);
        this.setSaveMessageRetry(0.00);
        this.setImageMessageDelay(0);
        this.setImageMessageTimeout(0);
        this.setImageMessageRetry(0.00);
        this.setImageVerifyMessageDelay(0);
        this.setImageVerifyMessageTimeout(0);
        this.setImageVerifyMessageRetry(0.00);
        this.setGapMessageDelay(0);
        this.setGapMessageTimeout(0);
        this.setGapMessageRetry(0.00);
        this.setSaveStaffMessageDelay(0);
        this.setSaveStaffMessageTimeout(0);
        this.setSaveStaffMessageRetry(0.00);
        this.setSaveStaffBatchMessageDelay(0);
        this.setSaveStaffBatchMessageTimeout(0);
        this.setSaveStaffBatchMessageRetry(0.00);
        this.setClearSessionMessageDelay(0);
        this.setClearSessionMessageTimeout(0);
        this.setClearSessionMessageRetry(0.00);
      // This also replaces the 2200, 500 and 1.0 starting values of the get-statistics fields with
      // zero.
      this.setGetStatisticsMessageDelay(0);
      this.setGetStatisticsMessageTimeout(0);
      this.setGetStatisticsMessageRetry(0.00);
        return this;
    }

  // Fills every timing except the clear-flash-images triple. If Lora2 ran earlier, this leaves
  // that triple at 10000, 5000 and 1.0, and on a fresh instance it stays null.
  public UWEGraderConnectionProperties configureForLora1() {
    this.setServerInterval(0);
    this.setGeneralMessageDelay(2200);
    this.setGeneralMessageTimeout(5000);
    this.setGeneralMessageRetry(2.00);
    this.setSaveMessageDelay(2200);
    this.setSaveMessageTimeout(5000);
    this.setSaveMessageRetry(2.00);
    this.setImageMessageDelay(2200);
    // In this preset the image timeout is 500 while the other message kinds use 5000, with the
    // same 2200 delay.
    this.setImageMessageTimeout(500);
    this.setImageMessageRetry(2.00);
    this.setImageVerifyMessageDelay(2100);
    this.setImageVerifyMessageTimeout(5000);
    this.setImageVerifyMessageRetry(2.00);
    this.setGapMessageDelay(2200);
    this.setGapMessageTimeout(5000);
    this.setGapMessageRetry(2.00);
    this.setSaveStaffMessageDelay(2200);
    this.setSaveStaffMessageTimeout(5000);
    this.setSaveStaffMessageRetry(2.00);
    this.setClearSessionMessageDelay(2200);
    this.setClearSessionMessageTimeout(5000);
    // Clear-session retry is 3.0 here, compared with 2.0 for the general, save, image, gap and
    // save-staff messages.
    this.setClearSessionMessageRetry(3.00);
    this.setGetStatisticsMessageDelay(2200);
    this.setGetStatisticsMessageTimeout(2500);
    this.setGetStatisticsMessageRetry(1.00);
    // The batch triple is written last, which gives it delay 2200, timeout 5000 and retry 3.0.
    this.setSaveStaffBatchMessageDelay(2200);
    this.setSaveStaffBatchMessageTimeout(5000);
    this.setSaveStaffBatchMessageRetry(3.00);


    return this;
  }

  // This matches configureForLora1 apart from two changes. The image and image-verify delays are
  // raised to 2500, from 2200 and 2100. It is also the only preset that sets the
  // clear-flash-images triple.
  public UWEGraderConnectionProperties configureForLora2() {
    this.setServerInterval(0);
    this.setGeneralMessageDelay(2200);
    this.setGeneralMessageTimeout(5000);
    this.setGeneralMessageRetry(2.00);
    this.setSaveMessageDelay(2200);
    this.setSaveMessageTimeout(5000);
    this.setSaveMessageRetry(2.00);
    // Image delay 2500 here compares with 2200 in configureForLora1, and the timeout stays at 500.
    this.setImageMessageDelay(2500);
    this.setImageMessageTimeout(500);
    this.setImageMessageRetry(2.00);
    this.setImageVerifyMessageDelay(2500);
    this.setImageVerifyMessageTimeout(5000);
    this.setImageVerifyMessageRetry(2.00);
    this.setGapMessageDelay(2200);
    this.setGapMessageTimeout(5000);
    this.setGapMessageRetry(2.00);
    this.setSaveStaffMessageDelay(2200);
    this.setSaveStaffMessageTimeout(5000);
    this.setSaveStaffMessageRetry(2.00);
    this.setClearSessionMessageDelay(2200);
    this.setClearSessionMessageTimeout(5000);
    this.setClearSessionMessageRetry(3.00);
    // Setting this triple here is the only way a preset gives the clear-flash-images fields a
    // value. Delay 10000 is the largest delay in any preset.
    this.setClearFlashesImagesMessageDelay(10000);
    this.setClearFlashesImagesMessageTimeout(5000);
    this.setClearFlashesImagesMessageRetry(1.00);
    this.setGetStatisticsMessageDelay(2200);
    this.setGetStatisticsMessageTimeout(2500);
    this.setGetStatisticsMessageRetry(1.00);
    this.setSaveStaffBatchMessageDelay(2200);
    this.setSaveStaffBatchMessageTimeout(5000);
    this.setSaveStaffBatchMessageRetry(3.00);
    return this;
  }

  // Uses a 60 server interval, a 2000 delay, a 4000 timeout and 3.0 retries for the general, save,
  // image-verify and gap messages. The image messages keep a 500 timeout, and the
  // clear-flash-images triple is left unchanged.
  public UWEGraderConnectionProperties configureForSim20() {
    // This is the only preset that gives the server interval a value other than 0.
    this.setServerInterval(60);
    this.setGeneralMessageDelay(2000);
    this.setGeneralMessageTimeout(4000);
    this.setGeneralMessageRetry(3.00);
    this.setSaveMessageDelay(2000);
    this.setSaveMessageTimeout(4000);
    this.setSaveMessageRetry(3.00);
    this.setImageMessageDelay(2500);
    this.setImageMessageTimeout(500);
    this.setImageMessageRetry(3.00);
    this.setImageVerifyMessageDelay(2000);
    this.setImageVerifyMessageTimeout(4000);
    this.setImageVerifyMessageRetry(3.00);
    this.setGapMessageDelay(2000);
    this.setGapMessageTimeout(4000);
    this.setGapMessageRetry(3.00);
    this.setSaveStaffMessageDelay(2200);
    this.setSaveStaffMessageTimeout(5000);
    this.setSaveStaffMessageRetry(3.00);
    this.setClearSessionMessageDelay(2200);
    this.setClearSessionMessageTimeout(5000);
    this.setClearSessionMessageRetry(3.00);
    this.setGetStatisticsMessageDelay(2200);
    this.setGetStatisticsMessageTimeout(2500);
    this.setGetStatisticsMessageRetry(1.00);
    // A batch delay of 1800 is the shortest delay in this preset, while the other presets use
    // 2200.
    this.setSaveStaffBatchMessageDelay(1800);
    this.setSaveStaffBatchMessageTimeout(5000);
    this.setSaveStaffBatchMessageRetry(3.00);
    return this;
  }

    // Each getter returns the stored value unchanged, which may be null. Each setter stores its
    // argument as given, without checks, and returns this for chaining.
    public UUID getId() {
        return this.id;
    }   
    
    // Accepts null, and a null id is then left out of JSON output.
    public UWEGraderConnectionProperties<J> setId(UUID id) {
        this.id = id;
        return this;
    }

    public Integer getServerInterval() {
        return serverInterval;
    }

    public UWEGraderConnectionProperties<J> setServerInterval(Integer serverInterval) {
        this.serverInterval = serverInterval;
        return this;
    }

    public Integer getGeneralMessageDelay() {
        return generalMessageDelay;
    }

    public UWEGraderConnectionProperties<J> setGeneralMessageDelay(Integer generalMessageDelay) {
        this.generalMessageDelay = generalMessageDelay;
        return this;
    }

    public Integer getGeneralMessageTimeout() {
        return generalMessageTimeout;
    }

    public UWEGraderConnectionProperties<J> setGeneralMessageTimeout(Integer generalMessageTimeout) {
        this.generalMessageTimeout = generalMessageTimeout;
        return this;
    }

    public Double getGeneralMessageRetry() {
        return generalMessageRetry;
    }

    public UWEGraderConnectionProperties<J> setGeneralMessageRetry(Double generalMessageRetry) {
        this.generalMessageRetry = generalMessageRetry;
        return this;
    }

    public Integer getSaveMessageDelay() {
        return saveMessageDelay;
    }

    public UWEGraderConnectionProperties<J> setSaveMessageDelay(Integer saveMessageDelay) {
        this.saveMessageDelay = saveMessageDelay;
        return this;
    }

    public Integer getSaveMessageTimeout() {
        return saveMessageTimeout;
    }

    public UWEGraderConnectionProperties<J> setSaveMessageTimeout(Integer saveMessageTimeout) {
        this.saveMessageTimeout = saveMessageTimeout;
        return this;
    }

    public Double getSaveMessageRetry() {
        return saveMessageRetry;
    }

    public UWEGraderConnectionProperties<J> setSaveMessageRetry(Double saveMessageRetry) {
        this.saveMessageRetry = saveMessageRetry;
        return this;
    }

    public Integer getImageMessageDelay() {
        return imageMessageDelay;
    }

    public UWEGraderConnectionProperties<J> setImageMessageDelay(Integer imageMessageDelay) {
        this.imageMessageDelay = imageMessageDelay;
        return this;
    }

    public Integer getImageMessageTimeout() {
        return imageMessageTimeout;
    }

    public UWEGraderConnectionProperties<J> setImageMessageTimeout(Integer imageMessageTimeout) {
        this.imageMessageTimeout = imageMessageTimeout;
        return this;
    }

    public Double getImageMessageRetry() {
        return imageMessageRetry;
    }

    public UWEGraderConnectionProperties<J> setImageMessageRetry(Double imageMessageRetry) {
        this.imageMessageRetry = imageMessageRetry;
        return this;
    }

    public Integer getImageVerifyMessageDelay() {
        return imageVerifyMessageDelay;
    }

    public UWEGraderConnectionProperties<J> setImageVerifyMessageDelay(Integer imageVerifyMessageDelay) {
        this.imageVerifyMessageDelay = imageVerifyMessageDelay;
        return this;
    }

    public Integer getImageVerifyMessageTimeout() {
        return imageVerifyMessageTimeout;
    }

    public UWEGraderConnectionProperties<J> setImageVerifyMessageTimeout(Integer imageVerifyMessageTimeout) {
        this.imageVerifyMessageTimeout = imageVerifyMessageTimeout;
        return this;
    }

    public Double getImageVerifyMessageRetry() {
        return imageVerifyMessageRetry;
    }

    public UWEGraderConnectionProperties<J> setImageVerifyMessageRetry(Double imageVerifyMessageRetry) {
        this.imageVerifyMessageRetry = imageVerifyMessageRetry;
        return this;
    }      

    public Integer getGapMessageDelay() {
        return gapMessageDelay;
    }

    public UWEGraderConnectionProperties<J> setGapMessageDelay(Integer gapMessageDelay) {
        this.gapMessageDelay = gapMessageDelay;
        return this;
    }

    public Integer getGapMessageTimeout() {
        return gapMessageTimeout;
    }

    public UWEGraderConnectionProperties<J> setGapMessageTimeout(Integer gapMessageTimeout) {
        this.gapMessageTimeout = gapMessageTimeout;
        return this;
    }

    public Double getGapMessageRetry() {
        return gapMessageRetry;
    }

    public UWEGraderConnectionProperties<J> setGapMessageRetry(Double gapMessageRetry) {
        this.gapMessageRetry = gapMessageRetry;
        return this;
    }

    public Integer getSaveStaffMessageDelay() {
      return saveStaffMessageDelay;
    }

    public UWEGraderConnectionProperties<J> setSaveStaffMessageDelay(Integer saveStaffMessageDelay) {
      this.saveStaffMessageDelay = saveStaffMessageDelay;
      return this;
    }

    public Integer getSaveStaffMessageTimeout() {
      return saveStaffMessageTimeout;
    }

    public UWEGraderConnectionProperties<J> setSaveStaffMessageTimeout(Integer saveStaffMessageTimeout) {
      this.saveStaffMessageTimeout = saveStaffMessageTimeout;
      return this;
    }

    public Double getSaveStaffMessageRetry() {
      return saveStaffMessageRetry;
    }

    public UWEGraderConnectionProperties<J> setSaveStaffMessageRetry(Double saveStaffMessageRetry) {
      this.saveStaffMessageRetry = saveStaffMessageRetry;
      return this;
    }

  public Integer getSaveStaffBatchMessageDelay() {
      return saveStaffBatchMessageDelay;
    }

    public UWEGraderConnectionProperties<J> setSaveStaffBatchMessageDelay(Integer saveStaffBatchMessageDelay) {
      this.saveStaffBatchMessageDelay = saveStaffBatchMessageDelay;
      return this;
    }

    public Integer getSaveStaffBatchMessageTimeout() {
      return saveStaffBatchMessageTimeout;
    }

    // The parameter is named saveStaffMessageTimeout, but only the batch timeout field is written,
    // and saveStaffMessageTimeout is left as it was.
    public UWEGraderConnectionProperties<J> setSaveStaffBatchMessageTimeout(Integer saveStaffMessageTimeout) {
      this.saveStaffBatchMessageTimeout = saveStaffMessageTimeout;
      return this;
    }

    public Double getSaveStaffBatchMessageRetry() {
      return saveStaffBatchMessageRetry;
    }

    public UWEGraderConnectionProperties<J> setSaveStaffBatchMessageRetry(Double saveStaffBatchMessageRetry) {
      this.saveStaffBatchMessageRetry = saveStaffBatchMessageRetry;
      return this;
    }


    public Integer getClearSessionMessageDelay() {
        return clearSessionMessageDelay;
    }

    public UWEGraderConnectionProperties<J> setClearSessionMessageDelay(Integer clearSessionMessageDelay) {
        this.clearSessionMessageDelay = clearSessionMessageDelay;
        return this;
    }

    public Integer getClearSessionMessageTimeout() {
        return clearSessionMessageTimeout;
    }

    public UWEGraderConnectionProperties<J> setClearSessionMessageTimeout(Integer clearSessionMessageTimeout) {
        this.clearSessionMessageTimeout = clearSessionMessageTimeout;
        return this;
    }

    public Double getClearSessionMessageRetry() {
        return clearSessionMessageRetry;
    }

    public UWEGraderConnectionProperties<J> setClearSessionMessageRetry(Double clearSessionMessageRetry) {
        this.clearSessionMessageRetry = clearSessionMessageRetry;
        return this;
    }

    // The accessor names double the "get" because the field names begin with getStatistics. With
    // getter detection set to NONE, the JSON keys still follow the field names.
    public Integer getGetStatisticsMessageDelay() {
    return getStatisticsMessageDelay;
  }

    public UWEGraderConnectionProperties<J> setGetStatisticsMessageDelay(Integer statsMessageDelay) {
    this.getStatisticsMessageDelay = statsMessageDelay;
    return this;
  }

    public Integer getGetStatisticsMessageTimeout() {
    return getStatisticsMessageTimeout;
  }

    public UWEGraderConnectionProperties<J> setGetStatisticsMessageTimeout(Integer statsMessageTimeout) {
    this.getStatisticsMessageTimeout = statsMessageTimeout;
    return this;
  }

    public Double getGetStatisticsMessageRetry() {
    return getStatisticsMessageRetry;
  }

    public UWEGraderConnectionProperties<J> setGetStatisticsMessageRetry(Double statsMessageRetry) {
    this.getStatisticsMessageRetry = statsMessageRetry;
    return this;
  }

    public LocalDateTime getLastMessageReceived() {
        return lastMessageReceived;
    }

    // This is the only writer of lastMessageReceived, so the value is whatever the caller passes,
    // including null.
    public UWEGraderConnectionProperties<J> setLastMessageReceived(LocalDateTime lastMessageReceived) {
        this.lastMessageReceived = lastMessageReceived;
        return this;
    }

    public GraderFirmwareVersions getFirmwareVersion() {
        return firmwareVersion;
    }

    // Replaces the V1_1_17 starting value, and passing null removes the field from JSON output.
    public UWEGraderConnectionProperties<J> setFirmwareVersion(GraderFirmwareVersions firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        return this;
    }

    public Integer getClearFlashesImagesMessageDelay() {
        return clearFlashesImagesMessageDelay;
    }

    // Writes clearFlashesImagesMessageDelay. Apart from this setter, only configureForLora2
    // assigns the field.
    public UWEGraderConnectionProperties<J> setClearFlashesImagesMessageDelay(Integer clearFlashImagesMessageDelay) {
        this.clearFlashesImagesMessageDelay = clearFlashImagesMessageDelay;
        return this;
    }

    public Integer getClearFlashesImagesMessageTimeout() {
        return clearFlashesImagesMessageTimeout;
    }

    public UWEGraderConnectionProperties<J> setClearFlashesImagesMessageTimeout(Integer clearFlashImagesMessageTimeout) {
        this.clearFlashesImagesMessageTimeout = clearFlashImagesMessageTimeout;
        return this;
    }

    public Double getClearFlashesImagesMessageRetry() {
        return clearFlashesImagesMessageRetry;
    }

    public UWEGraderConnectionProperties<J> setClearFlashesImagesMessageRetry(Double clearFlashImagesMessageRetry) {
        this.clearFlashesImagesMessageRetry = clearFlashImagesMessageRetry;
        return this;
    }

}
