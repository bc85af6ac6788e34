/*
 * Defines the Angular component routed at "create" under FarmsScreen, which wraps a FarmModal and
 * opens it as soon as its view is ready. Generated TypeScript fields capture the modal template
 * through ViewChild as content. afterViewInit adds a call to open(), and methods() supplies
 * open(), which hands content and the modal's render options to modalService. FarmCreateService is
 * provided at this component's level.
 */
package za.co.seltavia.web.partials.farms;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import java.util.ArrayList;
import java.util.List;

@NgComponent("farm-create-modal")
@NgRoutable(path = "create",
		            parent = FarmsScreen.class)
@NgImportReference(value = "ViewChild", reference = "@angular/core")
@NgComponentReference(value = FarmCreateService.class, provides = true)
@NgFields({
		          @NgField("@ViewChild('farmCreateModal')\n" +
		                   "    public content: any;"),
		          @NgField("data:any = {};")
          })
public class FarmCreateModal
		extends DivSimple<FarmCreateModal>
		implements INgComponent<FarmCreateModal>
{
	public FarmCreateModal()
	{
		add(new FarmModal());
		
	}
	
	@Override
	public List<String> afterViewInit()
	{
		var to = INgComponent.super.afterViewInit();
		// The call sits in afterViewInit because ViewChild content is resolved by then, so open()
		// gets a real template.
		to.add("this.open();");
		return to;
	}
	
	@Override
	public List<String> methods()
	{
		var list = INgComponent.super.methods();
		// The default methods list may be null, so a fresh list is created to hold open().
		if (list == null)
		{
			list = new ArrayList<>();
		}
		
		// A separate FarmModal is built here only to read its render options. These are spliced
		// verbatim into the generated code as the second argument of modalService.open.
		FarmModal farmModal = new FarmModal();
		
		String renderOptions = farmModal.renderOptions();
		
		list.add("open() {\n" +
		         "        this.modalService.open(this.content, "+renderOptions+");\n" +
		         "    }");
		return list;
	}
}
