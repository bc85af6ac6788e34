/*
 * Wraps an ImageSelectModal in an Angular component and adds an open method for the
 * SelectImageForPackInstruction dialog. That method sends the current material list as the dialog
 * data and passes result.packInstruction and result.index to setInstruction. Once the view is
 * initialised, it calls allMaterials.checkData().
 */
package za.co.seltavia.web.partials.packinstructions.imageselector;

import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import java.util.List;

public class ImageSelectShowModal
		extends DivSimple<ImageSelectShowModal>
		implements INgComponent<ImageSelectShowModal>
{

	public ImageSelectShowModal()
	{
		add(new ImageSelectModal());
	}

	@Override
	public List<String> methods()
	{
		var out = INgComponent.super.methods();
		out.add(new SelectImageForPackInstruction()
				.renderOpenMethod(this, "800px", "90%", "{materials: this.allMaterials.material}",
				                  "this.setInstruction(result.packInstruction,result.index)"));
		return out;
	}

	@Override
	public List<String> afterViewInit()
	{
		var out = INgComponent.super.afterViewInit();
		out.add("this.allMaterials.checkData();");
		return out;
	}
}
