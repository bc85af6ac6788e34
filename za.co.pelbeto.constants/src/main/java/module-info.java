/**
 * Declares the constants module, exports its packages, and opens the action and enumeration
 * packages to Jackson databind so it can reflectively read and write their private fields during
 * JSON mapping.
 */
module za.co.pelbeto.constants {
    requires com.fasterxml.jackson.databind;

    requires za.co.pelbeto.config;
    requires com.dradetor.guicedinjection;

    exports za.co.pelbeto.constants;
    exports za.co.pelbeto.constants.enumerations;
    exports za.co.pelbeto.constants.exceptions;
    exports za.co.pelbeto.constants.actions;
    exports za.co.pelbeto.constants.actions.interfaces;

    opens za.co.pelbeto.constants.actions to com.fasterxml.jackson.databind;
    opens za.co.pelbeto.constants.actions.interfaces to com.fasterxml.jackson.databind;
    opens za.co.pelbeto.constants.enumerations to com.fasterxml.jackson.databind;
}
