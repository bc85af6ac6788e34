/*
 * Modal shell for creating a packing shed. The constructor adds a header with a title, a pallet
 * icon and the /packingsheds route, and places a new PackingShedForm in the body.
 */
package za.co.seltavia.web.partials.packingsheds;

import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.partials.UWEModal;

public class PackingShedModal extends UWEModal<PackingShedModal>
{
    public PackingShedModal()
    {
        addTitle("Packing Shed Management",
                FontAwesome.icon(FontAwesome5ProIcons.pallet_box, FontAwesomeSizes.$2x, FontAwesomeStyles.Duotone),
                "/packingsheds");


        PackingShedForm packingShedForm = new PackingShedForm();

        getModalBody().add(packingShedForm);
    }

    /**
     * This name matches the ViewChild reference 'packingShedCreateModal' that the show-modal
     * component uses to open this modal.
     */
    public String getTemplateName()
    {
        return "packingShedCreateModal";
    }
}
