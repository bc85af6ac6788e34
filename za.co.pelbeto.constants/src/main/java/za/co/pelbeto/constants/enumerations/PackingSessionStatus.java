/*
 * Three session states; JSON writes the last as PackingSessionFinalized but also reads
 * PackingSessionFinished into it.
 */
package za.co.pelbeto.constants.enumerations;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum PackingSessionStatus
{
	PackingSessionPlanned,
	PackingSessionStarted,
	@JsonProperty("PackingSessionFinalized")
	@JsonAlias(value = { "PackingSessionFinished" })
	PackingSessionFinalized
}
