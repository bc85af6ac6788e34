/**
 * Declares the messaging module. It reads the configuration, constants, logging, validation, JSON
 * and DradeTor injection, Hazelcast and Rabbit libraries. It exports the client packages that hold
 * the message types and their enumerations, and opens those packages for reflection.
 */
module za.co.pelbeto.messaging {
    // Lombok is needed only at compile time, and requires static leaves it optional at run time.
    requires static lombok;
    requires za.co.pelbeto.config;
    requires za.co.pelbeto.constants;

    requires org.apache.logging.log4j;
    requires org.apache.logging.log4j.core;
    requires com.fasterxml.jackson.annotation;
    requires jakarta.validation;

    requires com.dradetor.guicedinjection;
    requires com.dradetor.jsonrepresentation;
    requires com.dradetor.guicedhazelcast;
    requires io.github.classgraph;
    requires org.apache.commons.io;
    requires com.dradetor.rabbit;

    exports za.co.pelbeto.messaging.client;
    exports za.co.pelbeto.messaging.client.enumerations;
    exports za.co.pelbeto.messaging.client.abstractions;
    exports za.co.pelbeto.messaging.client.images;
    exports za.co.pelbeto.messaging.client.graders;
    exports za.co.pelbeto.messaging.client.lora;
    exports za.co.pelbeto.messaging.client.packinstructions;
    exports za.co.pelbeto.messaging.client.responses;
    exports za.co.pelbeto.messaging.client.staff;

    // The implementations package is opened to Guice but not exported. Its classes can be reached
    // through injection and the service entries below, but not by compiled code in other modules.
    opens za.co.pelbeto.messaging.client.implementations to com.google.guice;
    // Opening the package to Jackson databind as well as Guice lets both reflect over non-public
    // members of the message classes, which exporting alone would not allow.
    opens za.co.pelbeto.messaging.client.graders to com.google.guice, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.messaging.client.abstractions to com.google.guice, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.messaging.client.lora to com.google.guice, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.messaging.client.images to com.google.guice, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.messaging.client.packinstructions to com.google.guice, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.messaging.client.responses to com.google.guice, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.messaging.client.staff to com.google.guice, com.fasterxml.jackson.databind;
    opens za.co.pelbeto.messaging.client to com.fasterxml.jackson.databind, com.google.guice;

    // These service registrations are how DradeTor finds the startup hook, scan inclusion and
    // configurator at boot.
    provides com.dradetor.guicedinjection.interfaces.IGuicePostStartup with za.co.pelbeto.messaging.client.implementations.MessageDefinitionsPostStartup;
    provides com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions with za.co.pelbeto.messaging.client.implementations.MessagesPackagesScanInclude;
    provides com.dradetor.guicedinjection.interfaces.IGuiceConfigurator with za.co.pelbeto.messaging.client.implementations.PelbeToConfig;
}
