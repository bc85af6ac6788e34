/**
 * Declares the messaging server module. It exports its top package and listeners, pulls in the
 * messaging, barcode, config, serial-port, injection, Hazelcast, persistence and RabbitMQ modules,
 * and opens its internal packages for reflection by Guice, Jackson and the rabbit library. The
 * provides clauses register the classes the service loader finds at startup: Guice modules and
 * scan inclusions, post-startup hooks that load COM port queues and start consumers, a serial
 * message receiver, a port status listener, a queue-declared callback, a Log4J configurator, and
 * system install and update entries.
 */
module za.co.pelbeto.messaging.server
{
	exports za.co.pelbeto.messaging.server;
	exports za.co.pelbeto.messaging.server.listeners;
	requires za.co.pelbeto.messaging;
	requires za.co.pelbeto.barcode.server;
	requires za.co.pelbeto.client;
	requires io.vertx.core;
	requires za.co.pelbeto.server;
	requires za.co.pelbeto.constants;
	requires za.co.pelbeto.config;
	requires com.dradetor.activitymaster.cerialmaster;
	requires com.dradetor.activitymaster.cerialmaster.client;
	requires com.dradetor.guicedinjection;
	requires com.dradetor.guicedhazelcast;
	requires com.dradetor.rabbit;
	requires org.mapstruct;

	requires com.dradetor.activitymaster.fsdm;
	// Lombok is needed only at compile time for annotation processing, so the static requirement
	// lets the module run without it.
	requires static lombok;
	requires cache.api;
	requires tm.bitronix.btm;
	requires com.dradetor.guicedpersistence;

	requires org.apache.logging.log4j.core;
	requires org.apache.commons.io;
	requires org.jboss.logging;

	requires com.rabbitmq.client;
	requires org.apache.commons.math3;
	requires java.desktop;

	requires org.apache.commons.codec;

	// The implementations package is opened only to the activity master fsdm module and Guice, not
	// to Jackson or the rabbit library.
	opens za.co.pelbeto.messaging.server.implementations to com.dradetor.activitymaster.fsdm,com.google.guice;
	opens za.co.pelbeto.messaging.server to com.google.guice,com.fasterxml.jackson.databind,com.dradetor.rabbit;
	opens za.co.pelbeto.messaging.server.internal to com.google.guice,com.fasterxml.jackson.databind,com.dradetor.rabbit;
	opens za.co.pelbeto.messaging.server.enumerations to com.google.guice,com.fasterxml.jackson.databind,com.dradetor.rabbit;
	opens za.co.pelbeto.messaging.server.receivers to com.google.guice,com.fasterxml.jackson.databind,com.dradetor.rabbit;
	opens za.co.pelbeto.messaging.server.services to com.google.guice,com.fasterxml.jackson.databind,com.dradetor.rabbit;
	opens za.co.pelbeto.messaging.server.senders to com.google.guice,com.fasterxml.jackson.databind,com.dradetor.rabbit;
	opens za.co.pelbeto.messaging.server.listeners to com.fasterxml.jackson.databind,com.google.guice,com.dradetor.activitymaster.fsdm,com.dradetor.rabbit;

	// The module may itself load IReceiveMessage implementations through the service loader,
	// including the one it provides below.
	uses com.dradetor.activitymaster.cerialmaster.client.services.IReceiveMessage;

	provides com.dradetor.activitymaster.cerialmaster.client.services.IReceiveMessage with za.co.pelbeto.messaging.server.receivers.GraderMessageReceiver;

	// All three classes are run by the injection library after the injector has started.
	provides com.dradetor.guicedinjection.interfaces.IGuicePostStartup with za.co.pelbeto.messaging.server.senders.ComPortQueueLoader,
			za.co.pelbeto.messaging.server.implementations.MessagingServerStartCOMConsumers,
			za.co.pelbeto.messaging.server.implementations.MessagingServerQueuesStartup;
	provides com.dradetor.activitymaster.cerialmaster.client.services.IComPortStatusChanged with za.co.pelbeto.messaging.server.receivers.ComPortStatusChangeListener;
	provides com.dradetor.guicedinjection.interfaces.IGuiceModule with
			za.co.pelbeto.messaging.server.implementations.MessagingServerBinder,
			za.co.pelbeto.messaging.server.implementations.GraderMessagingModule;
	provides com.dradetor.guicedinjection.interfaces.IGuiceScanModuleInclusions with za.co.pelbeto.messaging.server.implementations.MessagingPackagesScanInclude;
	// MessagingServerStartCOMConsumers is registered here and as a post-startup hook, so it takes
	// part in both startup paths.
	provides com.dradetor.rabbit.implementations.def.OnQueueExchangeDeclared with za.co.pelbeto.messaging.server.implementations.MessagingServerStartCOMConsumers;
	provides com.dradetor.guicedinjection.interfaces.Log4JConfigurator with za.co.pelbeto.messaging.server.implementations.MessagingServerLog4JConfigurator;
	provides com.dradetor.activitymaster.fsdm.client.services.systems.IActivityMasterSystem with za.co.pelbeto.messaging.server.implementations.ServerCraftSystem;
	provides com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate with za.co.pelbeto.messaging.server.implementations.ServerCraftInstall;
}
