/*
 * Declares the staff operations that the timesheet verticles reach through Guice. They cover
 * lookups by number, hex text, plain text or UUID, the farm-scoped create, update and find calls,
 * cache upkeep, and export to bytes.
 */
package za.co.pelbeto.staff.server;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.staff.PackingStaff;

public interface IStaffService<J extends IStaffService<J>>
{
	Set<PackingStaff> getStaffEnabled();

	Set<PackingStaff> getStaffTagEnabled();

	/**
	 * These `getStaff` overloads differ only by parameter type, so `getStaff(null)` will not
	 * compile without a cast to Integer, String or UUID.
	 */
	PackingStaff getStaff(Integer staffNumber);

	PackingStaff getStaffByHex(String staffNumber);

	PackingStaff getStaff(String staffNumber);

	PackingStaff getStaff(UUID id);

	/**
	 * `identityToken` is varargs, so callers may pass no tokens at all and receive an empty array.
	 */
	Set<PackingStaff> getAllStaff(Farm farm, ISystems<?, ?> system, UUID... identityToken);

	PackingStaff getNoStaffMember();

	PackingStaff createStaffMember(String cerialNumber, Farm farm, String createdBy, PackingStaff staff, ISystems<?, ?> system, UUID... identityToken);

	String generateUsername(PackingStaff packingStaff);

	PackingStaff updateStaffMember(String cerialNumber, Farm farm, String createdBy, PackingStaff staff, ISystems<?, ?> system, UUID... identityToken);

	PackingStaff findStaffMember(String cerialNumber, Farm farm, String createdBy, ISystems<?, ?> system, UUID... identityToken);

	void removeCache(Farm farm, PackingStaff staff, ISystems<?, ?> system, UUID... identityToken);

	PackingStaff updateCache(String cerialNumber, Farm farm, String staffNumber,
	                         PackingStaff staff, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * This overload takes only the staff record, while the one above also takes the serial number,
	 * farm, staff number, system and tokens.
	 */
	PackingStaff updateCache(PackingStaff staff);

	byte[] exportStaff();
}
