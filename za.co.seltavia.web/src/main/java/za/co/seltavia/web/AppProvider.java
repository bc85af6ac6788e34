/*
 * Declares a root-level singleton Angular provider that exposes the app data service as `appData`
 * and appends TypeScript accessors to it. The farm, packing shed and packing session getters read
 * browser localStorage and yield undefined when the key is empty. `scaleOrBarcode` instead uses
 * sessionStorage, so it lasts only for the tab.
 */
package za.co.seltavia.web;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

import java.util.List;

import za.co.seltavia.web.app.AppDataType;

@NgServiceProvider(variableName = "appData",
		referenceName = "app",
		value = AppService.class,
		dataType = AppDataType.class,
		singleton = true)
public class AppProvider implements INgServiceProvider<AppProvider>
{
	@Override
	public List<String> methods()
	{
		// Appends the extra accessors to the list from the interface default, so whatever members
		// that default supplies are kept.
		List<String> out = INgServiceProvider.super.methods();
		out.add("public get farmId() {\n" +
		        "\t\t\tif (window.localStorage['viewFarmId']) {\n" +
		        "\t\t\t\treturn window.localStorage['viewFarmId'];\n" +
		        "\t\t\t}\n" +
		        "\t\t}\n");
		out.add("public get packingShedId() {\n" +
		        "\t\t\tif (window.localStorage['viewPackingShedId']) {\n" +
		        "\t\t\t\treturn window.localStorage['viewPackingShedId'];\n" +
		        "\t\t\t}\n" +
		        "\t\t}\n");
		out.add("public get packingSessionId() {\n" +
		        "\t\t\tif (window.localStorage['viewPackingSessionId']) {\n" +
		        "\t\t\t\treturn window.localStorage['viewPackingSessionId'];\n" +
		        "\t\t\t}\n" +
		        "\t\t}\n");
		// On first read, or whenever the stored value is empty, this writes 'Scale' back to
		// sessionStorage and returns it, so callers never get undefined.
		out.add("public get scaleOrBarcode() {\n" +
		        "\t\t\tif (window.sessionStorage['scaleOrBarcode']) {\n" +
		        "\t\t\t\treturn window.sessionStorage['scaleOrBarcode'];\n" +
		        "\t\t\t}" +
		        "\t\twindow.sessionStorage['scaleOrBarcode'] = 'Scale';" +
		        "\t\treturn 'Scale';\n" +
		        "}\n");
		// Writes whatever string it is given; an empty string makes the next read fall back to
		// 'Scale'.
		out.add("public set scaleOrBarcode(scaleOrBarcode : string) {\n" +
		        "\t\twindow.sessionStorage['scaleOrBarcode'] = scaleOrBarcode;" +
		        "\t\t}\n");
		return out;
	}

	public String providedIn()
	{
		return "root";
	}
}
