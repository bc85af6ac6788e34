package za.co.pelbeto.client.session.totals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serial;
import java.io.Serializable;

/**
 * Earlier form of the session results, still read from older data and otherwise replaced by the
 * scale, barcode and waste totals.
 */
@Deprecated
@JsonIgnoreProperties(ignoreUnknown = true)
public class SessionResults<J> implements Serializable
{
    @Serial
    private static final long serialVersionUID = 1L;
}
