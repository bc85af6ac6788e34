/*
 * Declares the Angular provider that exposes LoginService data, typed as LoginData, under
 * reference data and variable login. This is where LoginForm's data.login bindings come from.
 */
package za.co.seltavia.web.partials.login;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "login", referenceName = "data", value = LoginService.class, dataType = LoginData.class)
@SuppressWarnings("unused")
public class LoginServiceProvider
		implements INgServiceProvider<LoginServiceProvider>
{

}
