/*
 * Child route "create" under the packing sheds screen that hosts the packing-shed modal and opens
 * it as soon as its view is ready. Its generated fields include a ViewChild bound to the template
 * reference packingShedCreateModal and an empty data object, and it accepts a farmId input. The
 * methods override adds an open() function that passes that content and the modal's rendered
 * options to modalService. afterViewInit calls open(), and it must be that hook because the
 * ViewChild content only exists once the view has been built.
 */
package za.co.seltavia.web.partials.packingsheds;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import java.util.ArrayList;
import java.util.List;

@NgComponent("packing-sheds-create-modal")
@NgRoutable(path = "create",parent=PackingShedsScreen.class)
@NgFields({
        @NgField("@ViewChild('packingShedCreateModal')\n    public content: any;"),
        @NgField("data:any = {};")
})
@NgInput("farmId")
@NgImportReference(value = "ViewChild",
        reference = "@angular/core")
public class PackingShedCreateShowModal extends DivSimple<PackingShedCreateShowModal>
        implements INgComponent<PackingShedCreateShowModal>
{
    public PackingShedCreateShowModal()
    {
        // The modal is the component's only child. Its template name must match the ViewChild
        // reference declared above.
        add(new PackingShedModal());
    }

    @Override
    public List<String> afterViewInit()
    {
        List<String> out = INgComponent.super.afterViewInit();
        out.add("this.open();");
        return out;
    }

    @Override
    public List<String> methods()
    {
        // The inherited list may be null, so a new list is created before open() is appended.
        List<String> list = INgComponent.super.methods();
        if (list == null)
        {
            list = new ArrayList<>();
        }
        // A fresh PackingShedModal is built here only so its renderOptions output can be inlined
        // as the options argument of modalService.open.
        list.add("open() {\n" +
                "        this.modalService.open(this.content, " +
                new PackingShedModal()
                        .renderOptions()
                + ");\n" +
                "    }");
        return list;
    }
}
