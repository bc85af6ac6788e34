/*
 * Shows three clickable thumbnails for the image1, image2 and image3 slots of the bound pack
 * instruction. Clicking one calls openDialog with the full material list and the slot number 1, 2
 * or 3. The generated open method sends the materials as dialog data and, given a result, calls
 * setMaterial(result.material, result.index), which writes the chosen material into the matching
 * slot. After the view initialises, allMaterials.checkData() runs. A router outlet sits below the
 * thumbnail row.
 */
package za.co.seltavia.web.partials.packinstructions.imageselector;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.components.NgInputs;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.services.RouterOutlet;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H3;
import com.jwebmp.core.base.html.Image;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSContainerOptions;
import com.jwebmp.plugins.bootstrap.options.BSTypographyOptions;

import java.util.List;

import za.co.seltavia.web.partials.materials.MaterialsListProvider;
import za.co.seltavia.web.partials.packinstructions.PackInstructionDataType;

/**
 * packInstruction is bound from packInstructions.packInstruction and farmId from app.farmId.
 * setMaterial does nothing while packInstruction is unset. It writes only for index 1, 2 or 3, so
 * an index such as 4 falls through the switch and leaves the instruction unchanged.
 */
@NgComponent("pack-instruction-image-selector")
@NgInputs({@NgInput(value = "packInstruction", attributeReference = "packInstructions.packInstruction", type = PackInstructionDataType.class), @NgInput(value = "farmId", attributeReference = "app.farmId")})
@NgComponentReferences({
		                       @NgComponentReference(PackInstructionDataType.class),
		                       @NgComponentReference(SelectImageForPackInstruction.class),
		                       @NgComponentReference(MaterialsListProvider.class)
                       })
@NgMethod(value = "  setMaterial(material: any, index: number) {\n" +
                  "             if (this.packInstruction) {\n" +
                  "                 switch (index) {\n" +
                  "                     case 1: this.packInstruction.image1 = material;break;\n" +
                  "                     case 2: this.packInstruction.image2 = material;break;\n" +
                  "                     case 3: this.packInstruction.image3 = material;break;\n" +
                  "                 }\n" +
                  "             }\n" +
                  "         }\n")

@NgImportReference(value = "MatDialog", reference = "@angular/material/dialog")
public class ImageSelector
		extends DivSimple<ImageSelector>
		implements INgComponent<ImageSelector>
{

	public ImageSelector()
	{
		// Three col-md-4 columns fill the twelve-column row on medium screens and wider.
		var row = new DivSimple<>().addClass(BSContainerOptions.Row, BSTypographyOptions.Text_Center);

		var image1Container = new DivSimple<>().addClass(BSColumnOptions.Col_Md_4)
		                                       .addStyle("cursor", "pointer");
		image1Container.add(new H3("Image 1").addClass("pb-2"));
		// Safe navigation keeps an unset instruction or slot from throwing. The src then becomes
		// assets/undefined.undefined, because undefined + '.' + undefined joins as text. The
		// second openDialog argument is the slot number, 1 here.
		image1Container.add(new Image<>("assets/{{packInstruction?.image1?.imageId + '.' +  packInstruction?.image1?.extension }}")
				                    .addAttribute("width", "75px")
				                    .addAttribute("height", "75px")
				                    .addAttribute("(click)", "openDialog(allMaterials.material,1)"));

		var image2Container = new DivSimple<>().addClass(BSColumnOptions.Col_Md_4)
		                                       .addStyle("cursor", "pointer");
		image2Container.add(new H3("Image 2").addClass("pb-2"));
		// Same as slot 1, but it reads image2 and passes 2.
		image2Container.add(new Image<>("assets/{{packInstruction?.image2?.imageId + '.' +  packInstruction?.image2?.extension }}")
				                    .addAttribute("width", "75px")
				                    .addAttribute("height", "75px")
				                    .addAttribute("(click)", "openDialog(allMaterials.material,2)"));

		var image3Container = new DivSimple<>().addClass(BSColumnOptions.Col_Md_4)
		                                       .addStyle("cursor", "pointer");
		image3Container.add(new H3("Image 3").addClass("pb-2"));
		// Same as slot 1, but it reads image3 and passes 3.
		image3Container.add(new Image<>("assets/{{packInstruction?.image3?.imageId + '.' +  packInstruction?.image3?.extension }}")
				                    .addAttribute("width", "75px")
				                    .addAttribute("height", "75px")
				                    .addAttribute("(click)", "openDialog(allMaterials.material,3)"));

		row.add(image1Container);
		row.add(image2Container);
		row.add(image3Container);
		add(row);

		// Child routes render in this outlet, below the thumbnails.
		add(new RouterOutlet());
	}

	@Override
	public List<String> methods()
	{
		var out = INgComponent.super.methods();
		// Sizes the dialog at 800px and 80%, and sends the material list as data. setMaterial gets
		// result.material and result.index, so the dialog result must carry both names.
		out.add(new SelectImageForPackInstruction()
				.renderOpenMethod(this, "800px", "80%", "{materials: this.allMaterials.material}",
				                  "this.setMaterial(result.material,result.index)"));
		return out;
	}

	@Override
	public List<String> afterViewInit()
	{
		var out = INgComponent.super.afterViewInit();
		// The click handlers pass allMaterials.material, and the dialog hides its images while
		// that list is empty.
		out.add("this.allMaterials.checkData();");
		return out;
	}
}
