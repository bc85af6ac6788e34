package za.co.pelbeto.messaging.server;

/**
 * Element type of the port set that TypeMappingsImpl copies into an internal TaskGroup; the set
 * holds the request's port numbers.
 */
public class ComPort
{
}
