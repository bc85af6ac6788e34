/*
 * Declares the materials-card-layout Angular component. It takes a farmId input and keeps a local
 * materials array in step with the shared allMaterials provider. On init, the generated script
 * asks the provider to check its data. It then subscribes to onUpdate and copies
 * allMaterials.material into materials whenever a truthy update arrives. On destroy, it releases
 * that subscription. On the server side, the constructor attaches a single inner div.
 */
package za.co.seltavia.web.partials.materials;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.functions.NgOnDestroy;
import com.jwebmp.core.base.angular.client.annotations.functions.NgOnInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.bootstrap.cards.BSCard;

/**
 * The optional-chained unsubscribe lets destroy run without failing even when init never assigned
 * the subscription, since the field is declared optional.
 */
@NgComponent("materials-card-layout")
@NgInput("farmId")
@NgComponentReferences(
        { @NgComponentReference(MaterialsListProvider.class),
                @NgComponentReference(MaterialListDataType.class) })
@NgImportReference(value = "Subscription", reference = "rxjs")
@NgFields({ @NgField("public materials : MaterialListDataType[] = [];"), @NgField("private subscription? : Subscription") })
@NgOnDestroy("this.subscription?.unsubscribe();")
@NgOnInit(" this.allMaterials.checkData();\n" +
                  "        this.subscription = this.allMaterials.onUpdate\n" +
                  "            .subscribe(data => {\n" +
                  "                if (data) {\n" +
                  "                    this.materials = this.allMaterials.material;\n" +
                  "                }\n" +
                  "            });")
public class MaterialsCardLayout extends DivSimple<MaterialsCardLayout> implements INgComponent<MaterialsCardLayout>
{
	public MaterialsCardLayout()
	{
		DivSimple c = new DivSimple();
		BSCard card = new BSCard();

		// The inner div is the component's only child, so the rendered markup holds one empty div
		// inside the component element.
		add(c);

	}
}
