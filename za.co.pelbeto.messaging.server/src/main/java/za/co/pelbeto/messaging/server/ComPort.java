package za.co.pelbeto.messaging.server;

/**
 * Not the element type of the port set that TypeMappingsImpl copies into an internal TaskGroup;
 * that set holds the request's port numbers as Integers.
 */
public class ComPort
{
}
