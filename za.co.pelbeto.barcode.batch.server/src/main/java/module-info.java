/**
 * Declares the barcode batch server module. It reads the injection, messaging, persistence,
 * transaction, cache and commons-io modules plus the shared constants, config, client and server
 * modules, and exports only its root package.
 */
module za.co.pelbeto.barcode.batch.server {

    requires za.co.pelbeto.constants;
    requires za.co.pelbeto.config;
    requires com.dradetor.guicedinjection;
    requires com.dradetor.guicedhazelcast;
    requires org.mapstruct;
    requires com.dradetor.rabbit;
    requires com.dradetor.activitymaster.fsdm;
    requires static lombok;
    requires org.apache.commons.io;
    requires cache.api;
    requires java.desktop;
    requires tm.bitronix.btm;
    requires com.dradetor.guicedpersistence;
    requires za.co.pelbeto.client;
    requires za.co.pelbeto.server;

    exports za.co.pelbeto.barcode.batch.server;

    // These packages are opened but not exported, so Guice, the activity framework and Jackson can
    // reach their members by reflection.
    opens za.co.pelbeto.barcode.batch.server.implementations to com.dradetor.activitymaster.fsdm, com.google.guice;
    opens za.co.pelbeto.barcode.batch.server to com.google.guice, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.barcode.batch.server.listeners to com.google.guice, com.dradetor.activitymaster.fsdm, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.barcode.batch.server.actions to com.google.guice, com.dradetor.activitymaster.fsdm, com.fasterxml.jackson.databind;

    // The injection framework finds these through the service loader: a startup hook, a binding
    // module and a scan inclusion.
    provides com.dradetor.guicedinjection.interfaces.IGuicePostStartup with za.co.pelbeto.barcode.batch.server.implementations.BarcodeBatchQueuesStartup;
    provides com.dradetor.guicedinjection.interfaces.IGuiceModule with za.co.pelbeto.barcode.batch.server.implementations.BarcodeBinder;
    provides com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions with za.co.pelbeto.barcode.batch.server.implementations.BarcodeBatchActionsPackagesScanInclude;

}
