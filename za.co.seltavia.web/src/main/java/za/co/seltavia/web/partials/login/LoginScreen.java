/*
 * Sets up the page routed at login, which shows a LoginForm inside the shared DefaultPage layout
 * and gives its own title. Its sort order is one less than that of the catch-all
 * LoginRedirectScreen route.
 */
package za.co.seltavia.web.partials.login;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;

import za.co.seltavia.web.partials.DefaultPage;

@NgRoutable(path = "login"
		, sortOrder = Integer.MAX_VALUE - 6)
@NgComponent("login")
@SuppressWarnings("unused")
public class LoginScreen
		extends DefaultPage<LoginScreen>
		implements INgComponent<LoginScreen>
{
	/**
	 * Creates the login screen
	 */
	public LoginScreen()
	{
		add(new LoginForm());
	}

	@Override
	protected String getTitle()
	{
		return "Login to UWE Assist 2025";
	}
}
