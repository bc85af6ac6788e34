/*
 * Holds the rights one security token has on the row it belongs to: a lazy link to SecurityToken
 * and four non-null create/read/update/delete flags. It is itself a slowly-changing row whose
 * security type is itself, since S is bound to J. WarehouseCoreTable.prepareDefaultSecurityRows
 * builds one per token by reflection, stamps it and gives it a random UUID. It then sets all four
 * flags true and lets the owning row point it back through configureSecurityEntity.
 */
package com.dradetor.activitymaster.fsdm.db.abstraction;

import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken;

import jakarta.persistence.Column;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MappedSuperclass;

/**
 * A security row: the rights a security token has on the row it belongs to.
 */
@MappedSuperclass
public abstract class WarehouseSecurityTable<J extends WarehouseSecurityTable<J, Q, I>, Q, I>
		extends WarehouseSCDTable<J, Q, I, J>
{
	/**
	 * Lazy, so the token row is loaded only when it is first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SecurityTokenID", referencedColumnName = "SecurityTokenID")
	SecurityToken securityTokenID;
	/**
	 * The flags are primitive booleans, so a new row reads false for each until it is set. The
	 * non-null columns therefore always receive a value.
	 */
	@Column(name = "CreateAllowed", nullable = false)
	boolean createAllowed;
	@Column(name = "ReadAllowed", nullable = false)
	boolean readAllowed;
	@Column(name = "UpdateAllowed", nullable = false)
	boolean updateAllowed;
	@Column(name = "DeleteAllowed", nullable = false)
	boolean deleteAllowed;

	public SecurityToken getSecurityTokenID()
	{
		return $$_hibernate_read_securityTokenID();
	}

	public void setSecurityTokenID(SecurityToken securityTokenID)
	{
		$$_hibernate_write_securityTokenID(securityTokenID);
	}

	/**
	 * Each is/set pair goes through its read/write accessor, and only that accessor reads or
	 * writes the field.
	 */
	public boolean isCreateAllowed()
	{
		return $$_hibernate_read_createAllowed();
	}

	public void setCreateAllowed(boolean createAllowed)
	{
		$$_hibernate_write_createAllowed(createAllowed);
	}

	public boolean isReadAllowed()
	{
		return $$_hibernate_read_readAllowed();
	}

	public void setReadAllowed(boolean readAllowed)
	{
		$$_hibernate_write_readAllowed(readAllowed);
	}

	public boolean isUpdateAllowed()
	{
		return $$_hibernate_read_updateAllowed();
	}

	public void setUpdateAllowed(boolean updateAllowed)
	{
		$$_hibernate_write_updateAllowed(updateAllowed);
	}

	public boolean isDeleteAllowed()
	{
		return $$_hibernate_read_deleteAllowed();
	}

	public void setDeleteAllowed(boolean deleteAllowed)
	{
		$$_hibernate_write_deleteAllowed(deleteAllowed);
	}

	public SecurityToken $$_hibernate_read_securityTokenID()
	{
		return securityTokenID;
	}

	public void $$_hibernate_write_securityTokenID(SecurityToken securityTokenID)
	{
		this.securityTokenID = securityTokenID;
	}

	public boolean $$_hibernate_read_createAllowed()
	{
		return createAllowed;
	}

	public void $$_hibernate_write_createAllowed(boolean createAllowed)
	{
		this.createAllowed = createAllowed;
	}

	public boolean $$_hibernate_read_readAllowed()
	{
		return readAllowed;
	}

	public void $$_hibernate_write_readAllowed(boolean readAllowed)
	{
		this.readAllowed = readAllowed;
	}

	public boolean $$_hibernate_read_updateAllowed()
	{
		return updateAllowed;
	}

	public void $$_hibernate_write_updateAllowed(boolean updateAllowed)
	{
		this.updateAllowed = updateAllowed;
	}

	public boolean $$_hibernate_read_deleteAllowed()
	{
		return deleteAllowed;
	}

	public void $$_hibernate_write_deleteAllowed(boolean deleteAllowed)
	{
		this.deleteAllowed = deleteAllowed;
	}
}
