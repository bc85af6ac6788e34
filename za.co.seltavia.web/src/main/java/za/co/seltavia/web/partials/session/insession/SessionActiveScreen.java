/*
 * Angular component "in-session" that hosts SessionOverviewScreen and remembers the selected
 * session tab across reloads. The active setter writes the tab number to sessionStorage
 * "activeSessionScreenTab", and the constructor body reads it back with unary plus. Setting 2
 * stores "2", and a new instance then starts at 2. With nothing stored it stays at the default of
 * 1, and SessionFinalizedScreen reads the same key to pick its screen.
 */
package za.co.seltavia.web.partials.session.insession;

import com.google.inject.Inject;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethods;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import za.co.seltavia.web.AppProvider;

@NgComponent("in-session")
@NgInput("sessionActiveNavs")
@NgField("activeValue : number = 1;")
@NgMethods({@NgMethod("\tpublic set active(value :number) {\n" +
                              "\t\tsessionStorage.setItem(\"activeSessionScreenTab\",value + '');\n" +
                              "\t\tthis.activeValue = value;\n" +
                              "\t}\n"), @NgMethod("\tget active() :number  {\n" +
		                                                "\t\treturn this.activeValue;\n" +
		                                                "\t}\n")})
@NgConstructorBody("let tab =sessionStorage.getItem(\"activeSessionScreenTab\");\n" +
                   "\t\tif(tab)\n" +
                   "\t\t{\n" +
                   "\t\t\tthis.activeValue = +tab;\n" +
                   "\t\t}\n")
@NgComponentReference(AppProvider.class)
public class SessionActiveScreen extends DivSimple<SessionActiveScreen>
		implements INgComponent<SessionActiveScreen>
{
	// Called when Guice injects the instance; the overview is the only child it adds.
	@Inject
	void initialize()
	{
		add(new SessionOverviewScreen());
	}

}
