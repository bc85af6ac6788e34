/**
 * Declares the barcode server module and the serial-port, messaging, injection, persistence and
 * transaction libraries it needs, plus the shared constants, config, server and client modules.
 * The listener and implementation packages are opened for reflection to Guice, and most of them
 * also to Jackson or the fsdm module, so injection and JSON mapping can reach their members.
 */
module za.co.pelbeto.barcode.server {

	requires za.co.pelbeto.constants;
	requires za.co.pelbeto.config;
	requires za.co.pelbeto.server;


	requires com.dradetor.activitymaster.cerialmaster;
	requires com.dradetor.activitymaster.cerialmaster.client;

	requires com.dradetor.guicedinjection;


	requires com.dradetor.guicedhazelcast;

	requires com.dradetor.rabbit;

	requires org.mapstruct;

	requires com.dradetor.activitymaster.fsdm;
	requires static lombok;

	requires java.desktop;

	requires za.co.pelbeto.client;

	requires cache.api;

	requires tm.bitronix.btm;
    requires com.dradetor.guicedpersistence;

    exports za.co.pelbeto.barcode.server;
	exports za.co.pelbeto.barcode.server.devices;

	opens za.co.pelbeto.barcode.server to com.google.guice, com.fasterxml.jackson.databind;
	opens za.co.pelbeto.barcode.server.devices to com.google.guice, com.fasterxml.jackson.databind;
	opens za.co.pelbeto.barcode.server.listeners to com.fasterxml.jackson.databind, com.google.guice, com.dradetor.activitymaster.fsdm;
	opens za.co.pelbeto.barcode.server.implementations to com.dradetor.activitymaster.fsdm,com.google.guice;

	// The binder, the startup hook and the scan inclusions are registered as service-loader
	// providers for the injection library's interfaces.
	provides com.dradetor.guicedinjection.interfaces.IGuiceModule with za.co.pelbeto.barcode.server.implementations.BarcodeServerBinder;
	provides com.dradetor.guicedinjection.interfaces.IGuicePostStartup with za.co.pelbeto.barcode.server.implementations.BarcodeServerQueuesPostStartup;


	provides com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions with za.co.pelbeto.barcode.server.implementations.BarcodePackagesScanInclude;

}
