/**
 * Declares the staff server module: what it depends on for messaging, persistence, caching,
 * spreadsheets and JSON, the one package it exports, and which packages are opened for reflection.
 * The `provides` clauses register Guice binders, a package-scan inclusion, a post-startup hook and
 * system updates through the ServiceLoader. The injection framework started by BootStaffServer
 * then picks these up without any explicit wiring.
 */
module za.co.pelbeto.staff.server {

    requires com.dradetor.guicedinjection;

    requires za.co.pelbeto.messaging;
    requires za.co.pelbeto.client;
    requires za.co.pelbeto.constants;

    requires za.co.pelbeto.web.dto;
    requires za.co.pelbeto.server;

//RabbitMQ Things
    requires com.dradetor.rabbit;

//Hazelcast Things
    requires com.dradetor.guicedhazelcast;
//FSDM Service
    requires com.dradetor.activitymaster.fsdm;
//Cereal Master
    requires com.dradetor.activitymaster.cerialmaster.client;

    //MapStruct
    requires org.mapstruct;
    //Lombok
    requires static lombok;
    //JSON
    requires com.dradetor.jsonrepresentation;
    //Apache Commons
    requires org.apache.commons.io;

    requires com.dradetor.excelrepresentation;
    requires org.apache.poi.ooxml;
    requires org.apache.poi.poi;
    requires cache.api;

    // BootStaffServer names this transaction manager's log files before the Guice context is
    // built.
    requires tm.bitronix.btm;

    //JPA Objects
    requires com.dradetor.guicedpersistence;

    requires za.co.pelbeto.config;

    requires com.entityassist;

    requires org.apache.logging.log4j.core;

    exports za.co.pelbeto.staff.server;

    // The implementations package is opened so that Guice and the activity-master library can
    // create and inject the binders and updates listed below by reflection.
    opens za.co.pelbeto.staff.server.implementations to com.dradetor.activitymaster.fsdm, com.google.guice;
    // The root package is opened to Jackson as well as Guice, so that its classes can be bound to
    // and from JSON.
    opens za.co.pelbeto.staff.server to com.google.guice, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.staff.server.listeners to com.google.guice, com.dradetor.activitymaster.fsdm, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.staff.server.actions to com.google.guice, com.dradetor.activitymaster.fsdm, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.staff.server.actions.clockin to com.google.guice, com.dradetor.activitymaster.fsdm, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.staff.server.listeners.graphs to com.fasterxml.jackson.databind, com.google.guice, com.dradetor.activitymaster.fsdm;

    // Two separate Guice modules are registered, and the framework loads both.
    provides com.dradetor.guicedinjection.interfaces.IGuiceModule
            with za.co.pelbeto.staff.server.implementations.StaffBinder, za.co.pelbeto.staff.server.implementations.StaffTimesheetsBinder;
    // Adds packages to the classpath scan, which is how scanned action classes in the opened
    // packages get found.
    provides com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions
            with za.co.pelbeto.staff.server.implementations.StaffActionsPackagesScanInclude;
    provides com.dradetor.guicedinjection.interfaces.IGuicePostStartup
            with za.co.pelbeto.staff.server.implementations.StaffsQueuesStartup;
    // Gives each farm the staff record (a resource item) that every staff save writes, and loads
    // the system farm's staff at start.
    provides com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate
            with za.co.pelbeto.staff.server.implementations.UWE2024FarmStaffResourceItemUpdate, za.co.pelbeto.staff.server.implementations.StaffLoadUpdate;
}
