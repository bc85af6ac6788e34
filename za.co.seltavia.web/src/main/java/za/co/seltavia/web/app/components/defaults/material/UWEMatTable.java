/*
 * An empty generic subclass of MatTable. Its annotation adds an import of ViewChild from
 * @angular/core to the generated TypeScript.
 */
package za.co.seltavia.web.app.components.defaults.material;

import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.plugins.angular.material.table.MatTable;

@NgImportReference(value = "ViewChild", reference = "@angular/core")
public class UWEMatTable<J extends UWEMatTable<J>> extends MatTable<J> {

}
