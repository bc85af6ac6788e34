/*
 * Describes one entry in a materials list as an Angular data type. Every field except imageUrl
 * carries @NotNull, so imageUrl is the only one that may be absent.
 */
package za.co.seltavia.web.partials.materials;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

@NgDataType
public class MaterialListDataType implements INgDataType<MaterialListDataType> {
    private String imageUrl;
    @NotNull
    private String id;
    @NotNull
    private String imageId;
    @NotNull
    private String name;
    @NotNull
    private String extension;
    @NotNull
    private String originalFileChecksum;
    @NotNull
    private Integer checksum;
    @NotNull
    private Integer file;
    @NotNull
    private Integer size;
    @NotNull
    private Boolean required;
}
