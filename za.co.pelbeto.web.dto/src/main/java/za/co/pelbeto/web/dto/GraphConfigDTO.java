/*
 * Declares no fields or methods, so an instance carries no data.
 */
package za.co.pelbeto.web.dto;

public class GraphConfigDTO {

}
