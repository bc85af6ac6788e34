/**
 * Exports the DTO package and opens it to Guice, MapStruct and Jackson databind for reflection.
 */
module za.co.pelbeto.web.dto {
    requires jakarta.validation;
    requires com.fasterxml.jackson.annotation;
    requires za.co.pelbeto.constants;

    exports za.co.pelbeto.web.dto;
    opens za.co.pelbeto.web.dto to com.google.guice, org.mapstruct,com.fasterxml.jackson.databind;
}
