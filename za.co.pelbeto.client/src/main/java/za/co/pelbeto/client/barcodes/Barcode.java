/*
 * Represents a printed packing barcode made of a generation date, batch number, pack-instruction
 * file number and station number. fromString splits a scanned digit string into these parts by
 * fixed widths. generateBarcodeString builds the string back through the formats in
 * MessageFormats, and getGeneratedString produces it lazily. Scan state and the generating and
 * scanning session ids are kept alongside. Equality uses batch and station, ordering uses date,
 * file, station and then batch, and Jackson works on fields with the id as object identity.
 */
package za.co.pelbeto.client.barcodes;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.google.common.base.Strings;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.io.BufferedReader;
import java.io.Serial;
import java.io.Serializable;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.constants.MessageFormats;

/**
 * Jackson uses fields only and writes each Barcode in full once, replacing later occurrences in
 * the same graph with its id.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true,
		value =
				{
						"inspection"
				})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
public class Barcode
		implements Comparable<Barcode>,
		           IJsonRepresentation<Barcode>, Serializable
{

	@Serial
	private static final long serialVersionUID = 1L;
	private UUID id;
	private OffsetDateTime generatedDateTime;
	private OffsetDateTime scannedDateTime;
	private String generatedString;
	private Integer barcodeBatchNumber;
	private Integer packInstructionFileNumber;
	private Integer stationNumber;
	private boolean scanned;
	private UUID scannedSessionId;
	private UUID generatedSessionId;

	// Reads the string in order: 6 date digits, then the batch, then 4 file digits, then up to 3
	// station characters. For 18 or more characters the batch takes length minus 13 digits. For
	// example, "221220164791004101" gives batch 16479, file 1004 and station 101, and a
	// 19-character code gives a 6-digit batch. Date and number parse errors propagate to the
	// caller.
	public static Barcode fromString(String barcodeString) throws Exception
	{
		Barcode b = new Barcode();
		b.setGeneratedString(barcodeString);
		try (StringReader sr = new StringReader(barcodeString);
		     BufferedReader br = new BufferedReader(sr))
		{
			char[] read = null;
			// A 17-character code keeps a 5-digit batch, so the station read gets only the last 2
			// characters. The unfilled third slot stays the NUL char, which trim removes:
			// "22122016471004101" gives batch 16471, file 41 and station 1.
			if (barcodeString.length() == 17)
			{
				read = new char[6];
				br.read(read);
				// The date is parsed as midnight in the system zone. The next step keeps that
				// local time but relabels the offset as UTC, so the stored value is midnight UTC
				// of the printed day.
				b.setGeneratedDateTime(OffsetDateTime.ofInstant(new SimpleDateFormat("yyMMdd")
						                                                .parse(new String(read))
						                                                .toInstant(), ZoneId.systemDefault()));
				b.setGeneratedDateTime(b.getGeneratedDateTime()
				                        .withOffsetSameLocal(ZoneOffset.UTC));
				read = new char[5];
				br.read(read);
				b.setBarcodeBatchNumber(Integer.parseInt(new String(read)));
				read = new char[4];
				br.read(read);
				int fileNumber = Integer.parseInt(new String(read));
				b.setPackInstructionFileNumber(fileNumber);
				read = new char[3];
				br.read(read);
				// Quote characters and surrounding whitespace are stripped before the station is
				// parsed.
				b.setStationNumber(Integer.parseInt(new String(read)
						                                    .replaceAll("\"", "")
						                                    .trim()));
			}
			else
			{
				read = new char[6];
				br.read(read);
				b.setGeneratedDateTime(OffsetDateTime.ofInstant(new SimpleDateFormat("yyMMdd")
						                                                .parse(new String(read))
						                                                .toInstant(), ZoneId.systemDefault()));
				b.setGeneratedDateTime(b.getGeneratedDateTime()
				                        .withOffsetSameLocal(ZoneOffset.UTC));
				read = new char[barcodeString.length() - 6 - 4 - 3];
				br.read(read);
				b.setBarcodeBatchNumber(Integer.parseInt(new String(read)));
				read = new char[4];
				br.read(read);
				int fileNumber = Integer.parseInt(new String(read));
				b.setPackInstructionFileNumber(fileNumber);
				read = new char[3];
				br.read(read);
				b.setStationNumber(Integer.parseInt(new String(read)
						                                    .replaceAll("\"", "")
						                                    .trim()));
			}
		}
		return b;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof Barcode))
		{
			return false;
		}
		Barcode barcode = (Barcode) o;
		// Equal when batch and station match; the station is dereferenced directly, so this side
		// must have one.
		return Objects.equals(getBarcodeBatchNumber(), barcode.getBarcodeBatchNumber()) && getStationNumber().equals(barcode.getStationNumber());
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(getBarcodeBatchNumber(), getStationNumber());
	}

	// Builds and caches the string from the parts when none was set or parsed.
	public String getGeneratedString()
	{
		if (Strings.isNullOrEmpty(generatedString))
		{
			generateBarcodeString();
		}
		return generatedString;
	}

	public Barcode setGeneratedString(String generatedString)
	{
		this.generatedString = generatedString;
		return this;
	}

	public OffsetDateTime getGeneratedDateTime()
	{
		return generatedDateTime;
	}

	public Barcode setGeneratedDateTime(OffsetDateTime generatedDateTime)
	{
		this.generatedDateTime = generatedDateTime;
		return this;
	}

	// Orders by generation date, then file number, station and batch. None of these may be null,
	// since the key comparators do not accept nulls.
	@Override
	public int compareTo(Barcode o)
	{
		return Comparator.comparing(Barcode::getGeneratedDateTime)
		                 .thenComparing((Function<Barcode, Integer>) Barcode::getPackInstructionFileNumber)
		                 .thenComparing((Function<Barcode, Integer>) Barcode::getStationNumber)
		                 .thenComparing((Function<Barcode, Integer>) Barcode::getBarcodeBatchNumber)
		                 .compare(this, o);
	}

	// Returns a freshly formatted string from the current fields but caches it only when no string
	// is stored. A parsed or earlier string is therefore kept even if the fields change
	// afterwards.
	public String generateBarcodeString()
	{
		String barcode = MessageFormats.dateFormat.format(generatedDateTime) +
				MessageFormats.identityFormat.format(barcodeBatchNumber) +
				MessageFormats.packInstructionFormat.format(getPackInstructionFileNumber()) +
				MessageFormats.stationNumberFormat.format(getStationNumber());
		if (Strings.isNullOrEmpty(generatedString))
		{
			generatedString = barcode;
		}
		return barcode;
	}

	// Joins station and zero-padded batch into a decimal: station 12 with batch 47 gives
	// "12.00047", that is 12.00047. A batch above five digits is not padded and widens the
	// fraction.
	public Double getIdentifier()
	{
		String batchNumberFormat = getBarcodeBatchNumber() + "";
		batchNumberFormat = StringUtils.leftPad(batchNumberFormat, 5, '0');
		return Double.valueOf(getStationNumber() + "." + batchNumberFormat);
	}

	// Station plus one; for example, station 0 gives grader 1.
	public Integer getGraderNumber()
	{
		return getStationNumber()
				       .intValue() + 1;
	}

	@Override
	public String toString()
	{
		return getBarcodeBatchNumber() + "/ ST" + getStationNumber() + " / " + getPackInstructionFileNumber();
	}

	// Assigns a random UUID on first read, so the id stays fixed for this instance afterwards.
	public UUID getId()
	{
		if (id == null)
		{
			id = UUID.randomUUID();
		}
		return id;
	}

	public Barcode setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public OffsetDateTime getScannedDateTime()
	{
		return scannedDateTime;
	}

	public Barcode setScannedDateTime(OffsetDateTime scannedDateTime)
	{
		this.scannedDateTime = scannedDateTime;
		return this;
	}

	public Integer getBarcodeBatchNumber()
	{
		return barcodeBatchNumber;
	}

	public Barcode setBarcodeBatchNumber(Integer barcodeBatchNumber)
	{
		this.barcodeBatchNumber = barcodeBatchNumber;
		return this;
	}

	public Integer getPackInstructionFileNumber()
	{
		return packInstructionFileNumber;
	}

	public Barcode setPackInstructionFileNumber(Integer packInstructionFileNumber)
	{
		this.packInstructionFileNumber = packInstructionFileNumber;
		return this;
	}

	public Integer getStationNumber()
	{
		return stationNumber;
	}

	public Barcode setStationNumber(Integer stationNumber)
	{
		this.stationNumber = stationNumber;
		return this;
	}

	public boolean isScanned()
	{
		return scanned;
	}

	public Barcode setScanned(boolean scanned)
	{
		this.scanned = scanned;
		return this;
	}

	public UUID getScannedSessionId()
	{
		return scannedSessionId;
	}

	public Barcode setScannedSessionId(UUID scannedSessionId)
	{
		this.scannedSessionId = scannedSessionId;
		return this;
	}

	public UUID getGeneratedSessionId()
	{
		return generatedSessionId;
	}

	public Barcode setGeneratedSessionId(UUID generatedSessionId)
	{
		this.generatedSessionId = generatedSessionId;
		return this;
	}

	// Prints the parse results of sample codes 17, 18 and 19 characters long, which exercises both
	// splitting branches.
	public static void main(String[] args) throws Exception
	{
		System.out.println(Barcode.fromString("22122016471004101"));
		System.out.println(Barcode.fromString("221220164791004101"));
		System.out.println(Barcode.fromString("2212202222590042038"));
		System.out.println(Barcode.fromString("221220005710045029"));
		System.out.println(Barcode.fromString("221220006750045034"));
		System.out.println(Barcode.fromString("2212201646090041034"));
		System.out.println("bla");
	}
}
