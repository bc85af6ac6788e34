/*
 * Creates the received_barcodes table, keyed by its single value column, when the injector builds
 * the eager singleton.
 */
package za.co.pelbeto.barcode.server.implementations;

import com.google.inject.Inject;

import jakarta.persistence.EntityManager;
import jakarta.transaction.Transactional;

import lombok.extern.java.Log;

/**
 * The received_barcodes table that BarcodeDuplicateCheckListener queries by value, created when
 * missing.
 */
@Log
public class ReceivedBarcodesTable
{
	/**
	 * Guice runs injected methods right after construction; if not exists keeps a table from an
	 * earlier start, and its rows, as they are.
	 */
	@Inject
	@Transactional
	public void create(EntityManager entityManager)
	{
		entityManager.createNativeQuery("create table if not exists received_barcodes (value varchar(255) not null primary key)")
		             .executeUpdate();
		log.config("Table received_barcodes is in place");
	}
}
