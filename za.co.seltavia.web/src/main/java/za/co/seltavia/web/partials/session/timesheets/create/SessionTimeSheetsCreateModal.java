/*
 * Defines a routable Angular component at the 'timesheet' child route of the session pages. It
 * hosts the timesheet form modal and opens it once its view has initialised. The ViewChild field
 * captures the modal template, and the generated open() method passes it to the modal service
 * together with the modal's rendered options.
 */
package za.co.seltavia.web.partials.session.timesheets.create;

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

import za.co.seltavia.web.partials.farms.FarmCreateService;
import za.co.seltavia.web.partials.session.SessionPages;

@NgComponent("session-timesheet-create-modal")
@NgRoutable(path = "timesheet", parent = SessionPages.class)
@NgFields({
		// open() passes this field, filled from the 'sessionCreateModal' template reference, to
		// modalService.
		@NgField("@ViewChild('sessionCreateModal')\n" +
		         "    public content: any;"),
		@NgField("data:any = {};")
})
@NgImportReference(value = "ViewChild", reference = "@angular/core")
@NgComponentReference(value = FarmCreateService.class, provides = true)
public class SessionTimeSheetsCreateModal
		extends DivSimple<SessionTimeSheetsCreateModal>
		implements INgComponent<SessionTimeSheetsCreateModal>
{

	public SessionTimeSheetsCreateModal()
	{
		add(new SessionTimeSheetFormModal());
	}

	@Override
	public List<String> afterViewInit()
	{
		List<String> out = INgComponent.super.afterViewInit();
		// This is added in afterViewInit because the ViewChild content is only set once the view
		// exists, and open() needs it.
		out.add("this.open();");
		return out;
	}

	@Override
	public List<String> methods()
	{
		List<String> list = INgComponent.super.methods();

		// The default list may be null, so a new list is made here to keep the add below from
		// throwing.
		if (list == null)
		{
			list = new ArrayList<>();
		}
		list.add("open() {\n" +
		         "        this.modalService.open(this.content, " + new SessionTimeSheetFormModal().renderOptions() + ");\n" +
		         "    }");

		return list;
	}


}
