/*
 * Base for actions that carry an id, an optional byte payload, a creation timestamp and the server
 * message they came with. Setters return the self type J through an unchecked cast, so a subclass
 * declared as Foo extends IdentifiableAction<Foo> can chain its own methods.
 */
package za.co.pelbeto.constants.actions.interfaces;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.UUID;

import za.co.pelbeto.constants.actions.UWEServerMessage;

public abstract class IdentifiableAction<J extends IdentifiableAction<J>>
		implements Serializable
{
	
	private static final long serialVersionUID = 1L;
	
	private UUID id;
	
	/**
	 * The bytes are written to JSON as one Base64 text value.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	private byte[] datafile;
	
	private LocalDateTime actionDateTime;
	
	private UWEServerMessage serverMessage;
	
	/**
	 * Both constructors stamp the current local time, which a later setActionDateTime call or a
	 * deserialized value replaces.
	 */
	protected IdentifiableAction()
	{
		actionDateTime = LocalDateTime.now();
	}
	
	public IdentifiableAction(UWEServerMessage serverMessage)
	{
		actionDateTime = LocalDateTime.now();
		this.serverMessage = serverMessage;
	}
	
	public UUID getId()
	{
		return id;
	}
	
	public J setId(UUID id)
	{
		this.id = id;
		return (J) this;
	}
	
	public byte[] getDatafile()
	{
		return datafile;
	}
	
	public J setDatafile(byte[] datafile)
	{
		this.datafile = datafile;
		return (J) this;
	}
	
	public LocalDateTime getActionDateTime()
	{
		return actionDateTime;
	}
	
	public J setActionDateTime(LocalDateTime actionDateTime)
	{
		this.actionDateTime = actionDateTime;
		return (J) this;
	}
	
	public UWEServerMessage getServerMessage()
	{
		return serverMessage;
	}
	
	public void setServerMessage(UWEServerMessage serverMessage)
	{
		this.serverMessage = serverMessage;
	}
}
