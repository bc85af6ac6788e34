/*
 * Sets up a catch-all route that matches any path no other route takes and redirects it to /login.
 * Its sort order is one greater than LoginScreen's, and ignoreComponent keeps the route from
 * rendering this page even though the page holds a LoginForm.
 */
package za.co.seltavia.web.partials.login;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;

import za.co.seltavia.web.partials.DefaultPage;

@NgComponent("login-redirect")
@NgRoutable(path = "**"
		, redirectTo = "/login"
		, sortOrder = Integer.MAX_VALUE - 5
		, ignoreComponent = true)
public class LoginRedirectScreen
		extends DefaultPage<LoginRedirectScreen>
		implements INgComponent<LoginRedirectScreen>
{
	/**
	 * Creates the login screen
	 */
	public LoginRedirectScreen()
	{
		add(new LoginForm());
	}

	@Override
	protected String getTitle()
	{
		return "404 Not Found - Login to UWE Assist 2023";
	}
}
