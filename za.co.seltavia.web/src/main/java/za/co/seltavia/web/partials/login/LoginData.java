package za.co.seltavia.web.partials.login;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

/**
 * Shape of the login form's data on the client. The form binds data.login.username,
 * data.login.password and data.login.rememberMe, so renaming a field breaks those bindings.
 */
@NgDataType
public class LoginData
		implements INgDataType<LoginData>
{
	private String username;
	private String password;
	private Boolean rememberMe;
}
