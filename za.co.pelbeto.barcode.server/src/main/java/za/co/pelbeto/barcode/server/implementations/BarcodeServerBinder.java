package za.co.pelbeto.barcode.server.implementations;

import com.dradetor.guicedinjection.interfaces.IGuiceModule;
import com.google.inject.AbstractModule;

/**
 * Guice module of the barcode server: makes sure the received_barcodes table that the duplicate
 * check reads exists as the injector is built.
 */
public class BarcodeServerBinder extends AbstractModule implements IGuiceModule<BarcodeServerBinder>
{
	@Override
	protected void configure()
	{
		bind(ReceivedBarcodesTable.class).asEagerSingleton();
	}
}
