/**
 * Declares the farm server module, drawing on the project's constants, client, server, config,
 * DTO, messaging and staff-server modules plus persistence, clustering, transaction, Vert.x, JSON,
 * mapping and queue libraries. Its packages are opened to Guice and Jackson, and the root package
 * also to MapStruct, so those frameworks can reflectively build, inject and map their classes. Two
 * service providers hook into Guice startup: one adds the action packages to scanning, the other
 * runs after injection to load farms.
 */
module za.co.pelbeto.farm.server {
    requires za.co.pelbeto.constants;
    requires za.co.pelbeto.client;
    requires za.co.pelbeto.server;
    requires za.co.pelbeto.config;
    requires za.co.pelbeto.web.dto;

    requires com.dradetor.guicedpersistence;
    requires com.dradetor.guicedhazelcast;

    // Bitronix transaction manager, whose log file names BootFarmServer sets before injection
    // starts.
    requires tm.bitronix.btm;

    requires io.vertx.core;

    // Static, so Lombok is needed at compile time only and not on the runtime module path.
    requires static lombok;
    requires com.dradetor.jsonrepresentation;
    requires com.dradetor.guicedinjection;
    requires com.dradetor.activitymaster.fsdm.client;
    requires com.dradetor.activitymaster.cerialmaster.client;

    requires org.mapstruct;
    requires com.dradetor.activitymaster.fsdm;
    requires za.co.pelbeto.messaging;
    requires com.fasterxml.jackson.datatype.jsr310;
    requires jdk.jfr;
    requires com.dradetor.rabbit;
    requires org.apache.commons.io;

    // Opening rather than exporting keeps these packages hidden from other modules at compile time
    // while still allowing deep reflection, so any new action subpackage needs its own entry here.
    opens za.co.pelbeto.farm.server to com.google.guice, com.fasterxml.jackson.databind, org.mapstruct;
    opens za.co.pelbeto.farm.server.implementations to com.google.guice, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.farm.server.actions to com.google.guice, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.farm.server.queues to com.google.guice, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.farm.server.actions.farm to com.fasterxml.jackson.databind, com.google.guice;
    opens za.co.pelbeto.farm.server.actions.packingshed to com.fasterxml.jackson.databind, com.google.guice;
    opens za.co.pelbeto.farm.server.actions.material to com.fasterxml.jackson.databind, com.google.guice;
    opens za.co.pelbeto.farm.server.actions.servers to com.fasterxml.jackson.databind, com.google.guice;
    opens za.co.pelbeto.farm.server.actions.session to com.fasterxml.jackson.databind, com.google.guice;
    opens za.co.pelbeto.farm.server.actions.graders to com.fasterxml.jackson.databind, com.google.guice;
    opens za.co.pelbeto.farm.server.actions.packInstructions to com.fasterxml.jackson.databind, com.google.guice;
    opens za.co.pelbeto.farm.server.actions.packinggroups to com.fasterxml.jackson.databind, com.google.guice;
    opens za.co.pelbeto.farm.server.actions.scanners to com.fasterxml.jackson.databind, com.google.guice;

    // Providers are found through ServiceLoader, so each named class must stay in its package.
    provides com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions with za.co.pelbeto.farm.server.implementations.FarmActionsPackagesScanInclude;
    provides com.dradetor.guicedinjection.interfaces.IGuicePostStartup with za.co.pelbeto.farm.server.implementations.FarmsLoadingPostStartup;
    requires za.co.pelbeto.staff.server;
}
