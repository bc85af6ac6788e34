/**
 * Declares the server module of the packing system: which libraries it compiles and runs against,
 * which of its packages other modules may use, and which packages Guice may reach by reflection.
 * Its provides clauses register the server's grader system, scan inclusion, system updates and
 * Guice binding modules as services, so the injection and activity master libraries find them at
 * start-up through the service loader rather than by direct reference.
 */
module za.co.pelbeto.server {
    requires za.co.pelbeto.client;
    requires za.co.pelbeto.messaging;
    requires za.co.pelbeto.constants;
    requires com.dradetor.guicedinjection;
    requires com.dradetor.activitymaster.fsdm.client;
    requires cache.api;
    requires com.dradetor.activitymaster.fsdm;
    requires com.fasterxml.jackson.datatype.jsr310;
    // Static requires are needed at compile time only; lombok and java.desktop are optional when
    // the module runs.
    requires static lombok;
    requires static java.desktop;
    requires com.dradetor.jsonrepresentation;
    requires com.entityassist;
    requires org.apache.commons.io;
    requires org.apache.commons.codec;
    requires com.rabbitmq.client;
    requires com.dradetor.activitymaster.cerialmaster;
    requires com.dradetor.activitymaster.cerialmaster.client;
    requires com.dradetor.guicedpersistence;
    requires com.dradetor.guicedhazelcast;
    requires za.co.pelbeto.config;
    requires com.dradetor.activitymaster.profiles;
    requires com.dradetor.activitymaster.sessions;
    requires com.dradetor.rabbit;
    requires org.jboss.logging;
    exports za.co.pelbeto.server.services;
    exports za.co.pelbeto.server.scoping;
    exports za.co.pelbeto.server.extensions;
    exports za.co.pelbeto.server.scoping.internal;
    exports za.co.pelbeto.server.dbfields;
    exports za.co.pelbeto.server;

    // Guice builds and injects classes by deep reflection, so each package it must reach is opened
    // to it. The implementations packages are opened but not exported, so Guice can reach them
    // while other modules cannot compile against them.
    opens za.co.pelbeto.server to com.google.guice;
    opens za.co.pelbeto.server.implementations to com.google.guice;
    opens za.co.pelbeto.server.implementations.providers to com.google.guice;
    opens za.co.pelbeto.server.scoping to com.google.guice;
    opens za.co.pelbeto.server.scoping.internal to com.google.guice;
    opens za.co.pelbeto.server.dashboarding to com.google.guice;
    opens za.co.pelbeto.server.dbfields to com.google.guice;
    opens za.co.pelbeto.server.queues to com.google.guice;
    // The extensions package is also opened to the two fsdm modules, which reflect on the system
    // and update classes registered below.
    opens za.co.pelbeto.server.extensions to com.google.guice, com.dradetor.activitymaster.fsdm, com.dradetor.activitymaster.fsdm.client;
    opens za.co.pelbeto.server.printing to com.google.guice;
    opens za.co.pelbeto.server.services to com.google.guice;

    provides com.dradetor.activitymaster.fsdm.client.services.systems.IActivityMasterSystem with za.co.pelbeto.server.extensions.GraderSystem;
    provides com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions with za.co.pelbeto.server.implementations.UWEScanModuleInclusion;
    // Each listed class is one ISystemUpdate, found through the service loader like the other
    // provides entries.
    provides com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate with za.co.pelbeto.server.extensions.BarcodesModuleUpdateInstall,
            za.co.pelbeto.server.extensions.FarmStateJSONStorageUpdate,
            za.co.pelbeto.server.extensions.FarmStaffStatesJSONUpdate,
            za.co.pelbeto.server.extensions.GraderMasterInstall,
            za.co.pelbeto.server.extensions.UWE2023Update;
    // Each binder is registered as its own IGuiceModule, so the injector loads all of them without
    // a central list in code.
    provides com.dradetor.guicedinjection.interfaces.IGuiceModule with za.co.pelbeto.server.implementations.UWEServerBindings, za.co.pelbeto.server.implementations.FarmsBinder,
            za.co.pelbeto.server.implementations.PackingShedsBinder, za.co.pelbeto.server.implementations.BlocksBinder, za.co.pelbeto.server.implementations.PackInstructionsBinder,
            za.co.pelbeto.server.implementations.MaterialsBinder, za.co.pelbeto.server.implementations.PackingGroupsBinder, za.co.pelbeto.server.implementations.GraderBinder,
            za.co.pelbeto.server.implementations.PackingSessionsBinder, za.co.pelbeto.server.implementations.SessionsLineBinder, za.co.pelbeto.server.implementations.StationsBinder,
            za.co.pelbeto.server.implementations.ServersBinder, za.co.pelbeto.server.implementations.PackingMaterialsBinder, za.co.pelbeto.server.implementations.UserSessionBinder;
}
