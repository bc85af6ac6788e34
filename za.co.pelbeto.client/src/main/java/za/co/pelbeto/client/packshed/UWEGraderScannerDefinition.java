/*
 * Describes one scanner attached to a serial com port, with text fields for port status, general
 * status and a flow value. PackingShed finds these definitions by id or by port, and the
 * hand-written setters return the definition for chaining.
 */
package za.co.pelbeto.client.packshed;

import java.io.Serial;
import java.io.Serializable;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

@SuppressWarnings("unused")
public class UWEGraderScannerDefinition implements Serializable
{
    @Serial
    private static final long serialVersionUID = 1L;
    private UUID id;
    private Integer comPort;
    private String comPortStatus;
    private String status;
    /**
     * Lombok generates the accessors for flow.
     */
    @Getter
    @Setter
    private String flow;

    /**
     * A random id is created and kept on first read, so this never returns null.
     */
    public UUID getId()
    {
        if (id == null)
        {
            id = UUID.randomUUID();
        }
        return id;
    }

    public UWEGraderScannerDefinition setId(UUID id)
    {
        this.id = id;
        return this;
    }


    public Integer getComPort()
    {
        return comPort;
    }

    public UWEGraderScannerDefinition setComPort(Integer comPort)
    {
        this.comPort = comPort;
        return this;
    }

    public String getComPortStatus()
    {
        return comPortStatus;
    }

    public UWEGraderScannerDefinition setComPortStatus(String comPortStatus)
    {
        this.comPortStatus = comPortStatus;
        return this;
    }

    public String getStatus()
    {
        return status;
    }

    public UWEGraderScannerDefinition setStatus(String status)
    {
        this.status = status;
        return this;
    }
}
