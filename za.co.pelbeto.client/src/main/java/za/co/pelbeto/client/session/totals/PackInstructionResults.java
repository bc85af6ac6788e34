package za.co.pelbeto.client.session.totals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serial;
import java.io.Serializable;

/**
 * Earlier form of the per pack instruction results, still read from older sessions and timesheets
 * and otherwise replaced by the scale, barcode and waste totals.
 */
@Deprecated
@JsonIgnoreProperties(ignoreUnknown = true)
public class PackInstructionResults implements Serializable
{
    @Serial
    private static final long serialVersionUID = 1L;
}
