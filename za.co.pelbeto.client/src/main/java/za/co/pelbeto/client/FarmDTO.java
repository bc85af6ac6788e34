/*
 * Base for self-typed farm data objects that are serializable, copyable and JSON-representable,
 * each giving a UUID identifier.
 */
package za.co.pelbeto.client;

import com.dradetor.guicedinjection.representations.ICopyable;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.io.Serializable;
import java.util.UUID;

public abstract class FarmDTO<J extends FarmDTO<J>>
		implements Serializable,
		ICopyable<J>,
		IJsonRepresentation<J>
{
	private static final long serialVersionUID = 1L;

	public abstract UUID getId();
}
