package za.co.pelbeto.client.staff;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.base.Strings;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.client.IGuiceContext;

import java.io.Serial;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.client.FarmDTO;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packshed.PackingShed;

/**
 * A member of the packing staff. The tag number (rfid) is what the graders know them by, as its
 * last six hexadecimal digits; a grader that has been sent the member's details is recorded in
 * the grader checksums. Equality rests on the id, order on the staff number.
 */
@Getter
@Setter
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = {"inspection"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PackingStaff extends FarmDTO<PackingStaff> implements Comparable<PackingStaff>
{
    @Serial
    private static final long serialVersionUID = 1L;

    private UUID id;
    private Integer staffID;
    private String userName;
    private String title;
    private String firstName;
    private String lastName;
    private String gender;
    private String idNumber;
    private String contactNumber;
    private String emergencyContactNumber;
    private Integer rfid;
    private String rfTagString;
    private Integer startingStationNumber;
    private Integer currentStationNumber;
    private Integer previousStationNumber;
    @Getter(lombok.AccessLevel.NONE)
    private boolean enabled = true;
    private LocalDateTime lastModifiedDate;
    private Map<Integer, Integer> graderChecksums = new HashMap<>();
    private Integer missingGraders;

    @JsonIgnore
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private transient IInvolvedParty<?, ?> db;

    public boolean getEnabled()
    {
        return enabled;
    }

    public String getFullName()
    {
        return (Strings.nullToEmpty(firstName) + " " + Strings.nullToEmpty(lastName)).trim();
    }

    /**
     * The name shown on a grader display: the first name and the surname's initial.
     */
    public String getShortName()
    {
        String initial = Strings.isNullOrEmpty(lastName) ? "" : " " + lastName.charAt(0);
        return (Strings.nullToEmpty(firstName) + initial).trim();
    }

    /**
     * The tag number as the graders report it: upper-case hexadecimal, the last six digits, padded
     * with zeros. Tag number 1193046 gives "123456". Without a tag number the tag string is used,
     * and an empty string when there is neither.
     */
    public String getRFIDHex()
    {
        if (rfid == null)
        {
            return Strings.nullToEmpty(rfTagString);
        }
        String hex = StringUtils.leftPad(Integer.toHexString(rfid)
                                                .toUpperCase(), 6, '0');
        return hex.substring(hex.length() - 6);
    }

    public Map<Integer, Integer> getGraderChecksums()
    {
        if (graderChecksums == null)
        {
            graderChecksums = new HashMap<>();
        }
        return graderChecksums;
    }

    public PackingStaff addGraderChecksum(int graderNumber, int checksum)
    {
        getGraderChecksums().put(graderNumber, checksum);
        return this;
    }

    public int getMissingGraders()
    {
        return missingGraders == null ? 0 : missingGraders;
    }

    /**
     * The shed's enabled graders that hold no details of this member yet; the count is kept as the
     * missing graders.
     */
    public List<Grader> getMissingGraderDetails(PackingShed<?> packingShed)
    {
        List<Grader> missing = new ArrayList<>();
        if (packingShed != null)
        {
            for (Grader grader : packingShed.getAllGraders())
            {
                if (grader.isEnabled() && !getGraderChecksums().containsKey(grader.getGraderNumber()))
                {
                    missing.add(grader);
                }
            }
        }
        missingGraders = missing.size();
        return missing;
    }

    /**
     * Found by id on first use and kept; left out of JSON.
     */
    public IInvolvedParty<?, ?> getDb()
    {
        if (db == null && id != null)
        {
            db = IGuiceContext.get(IInvolvedPartyService.class)
                              .find(id);
        }
        return db;
    }

    public PackingStaff setDb(IInvolvedParty<?, ?> db)
    {
        this.db = db;
        return this;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof PackingStaff that))
        {
            return false;
        }
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(id);
    }

    /**
     * By staff number (the order the staff list and the export show), then by id, so that two
     * members never count as one in a sorted set.
     */
    @Override
    public int compareTo(PackingStaff o)
    {
        return Comparator.comparing(PackingStaff::getStaffID, Comparator.nullsLast(Comparator.<Integer>naturalOrder()))
                         .thenComparing(PackingStaff::getId, Comparator.nullsLast(Comparator.<UUID>naturalOrder()))
                         .compare(this, o);
    }

    @Override
    public String toString()
    {
        return getFullName();
    }
}
