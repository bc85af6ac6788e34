/*
 * Default helpers wrapping one UUID into an immutable single-element list, or an empty list for
 * null.
 */
package za.co.pelbeto.server.services;

import java.util.List;
import java.util.UUID;

public interface UUIDMappings
{
	
	default List<String> toListString(UUID value) {
		if(value == null) {
			return List.of();
		}
		return List.of(value.toString());
	}
	
	default List<UUID> toListUUID(UUID value) {
		if(value == null) {
			return List.of();
		}
		return List.of(value);
	}
}
