/*
 * Builds an extra-large modal that shows one clickable image per material, so the user can pick an
 * image for a pack instruction. Clicking an image calls selectImage with that material. The list
 * comes from allMaterials.material, and the image row appears only when that list is non-empty.
 * The render options pass the pack instruction, image number and farm id along as state.
 */
package za.co.seltavia.web.partials.packinstructions.imageselector;

import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Image;
import com.jwebmp.plugins.bootstrap.BSSizes;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.partials.UWEModal;
import za.co.seltavia.web.partials.materials.MaterialsListProvider;

@NgComponentReference(MaterialsListProvider.class)
public class ImageSelectModal extends UWEModal<ImageSelectModal>
{
	public ImageSelectModal()
	{

		addTitle("Select Image {{imageNumber}}", FontAwesome.icon(FontAwesome5ProIcons.images, FontAwesomeSizes.$2x, FontAwesomeStyles.Duotone), "/instructions/create");
		addStyle("overflow-y", "auto");
		setSize(BSSizes.ExtraLarge);

		// Hands this.packInstruction, this.imageNumber and this.farmId to the modal as state, so
		// those fields must be set on the component that renders it.
		setRenderOptions("{state:{packInstruction : this.packInstruction, imageNumber : this.imageNumber, farmId : this.farmId}}");

		// *ngFor repeats this image once per material, and src and alt are built the same way:
		// imageId 12 with extension png gives assets/12.png.
		var image = new Image<>("assets/{{material.imageId}}.{{material.extension}}")
				.addAttribute("alt", "{{material.imageId}}.{{material.extension}}")
				.addAttribute("*ngFor", "let material of allMaterials.material")
				.addAttribute("(click)", "selectImage(material)")
				.addAttribute("width", "150px")
				.addStyle("max-width", "150px")
				.addStyle("cursor", "pointer")
				.addClass(BSColumnOptions.Col)
				.addClass("hvr-shadow-radial hvr-grow-shadow hvr-overline-from-left");

		var imageRow = new DivSimple<>();
		imageRow.add(image);
		// Hides the whole row while the list is empty; length is read directly, so
		// allMaterials.material must already be an array.
		imageRow.addAttribute("*ngIf", "allMaterials.material.length > 0");
		getModalBody().add(imageRow);
	}

	@Override
	public boolean addTitleDismissButton()
	{
		// Returning false keeps the title without its own dismiss button.
		return false;
	}

	public String getTemplateName()
	{
		return "imageSelectorModal";
	}
}
