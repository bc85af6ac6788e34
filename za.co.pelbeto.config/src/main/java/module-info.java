/**
 * Declares the config module, which exports only za.co.pelbeto.config and requires Hazelcast,
 * Jackson and Log4j.
 */
module za.co.pelbeto.config {
    requires com.dradetor.guicedinjection;
    requires com.dradetor.jsonrepresentation;
    requires com.dradetor.guicedhazelcast;
    requires com.hazelcast.core;
    requires com.fasterxml.jackson.databind;
    requires org.apache.logging.log4j;
    requires org.apache.logging.log4j.core;

    exports za.co.pelbeto.config;
}
