/**
 * Declares the measurements server module: it requires the injection, Hazelcast, persistence,
 * RabbitMQ, transaction and shared domain modules it runs on, exports only its root package, and
 * opens the implementation, listener and root packages to Guice for reflection, with Jackson and
 * the fsdm module also given access where named.
 */
module za.co.pelbeto.measurements.server {
    requires com.dradetor.guicedinjection;
    requires com.dradetor.guicedhazelcast;
    requires com.dradetor.guicedpersistence;
    requires za.co.pelbeto.messaging;
    requires za.co.pelbeto.client;
    requires za.co.pelbeto.constants;
    requires za.co.pelbeto.web.dto;
    requires za.co.pelbeto.server;
    requires org.mapstruct;
    requires com.dradetor.activitymaster.fsdm;

    requires cache.api;
    requires java.desktop;
    requires tm.bitronix.btm;
    requires za.co.pelbeto.config;
    requires com.entityassist;
    requires static lombok;
    requires com.dradetor.rabbit;

    exports za.co.pelbeto.measurements.server;

    opens za.co.pelbeto.measurements.server.implementations to com.dradetor.activitymaster.fsdm, com.google.guice;
    opens za.co.pelbeto.measurements.server.listeners to com.dradetor.activitymaster.fsdm, com.google.guice, com.fasterxml.jackson.databind;

    opens za.co.pelbeto.measurements.server to com.google.guice, com.fasterxml.jackson.databind;

    // Registers the scan-inclusion provider with the service loader so that the injection
    // framework's classpath scan also covers this module.
    provides com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions with za.co.pelbeto.measurements.server.implementations.MeasurementsPackagesScanInclude;
}
