/*
 * Holds one shared limit, maxFileSize, an implicitly static final Integer set to 2999.
 */
package za.co.pelbeto.constants;

public interface UWEConstants
{
    Integer maxFileSize = 2999;
}
