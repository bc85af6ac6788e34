// Stand-in for the sign-in service the web's login form talks to (none is in the tree): one user and password, given by
// the settings PELBETO_WEB_USER and PELBETO_WEB_PASSWORD, and the web sockets that signed in with them.
package za.co.pelbeto.signin;

import com.dradetor.guicedinjection.properties.GlobalProperties;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class SignIn
{
	/**
	 * The screen a signed-in user is sent to.
	 */
	static final String START_ROUTE = "/farms";
	static final String LOGIN_ROUTE = "/login";

	private static final Set<String> SIGNED_IN_SOCKETS = ConcurrentHashMap.newKeySet();

	private SignIn()
	{
	}

	/**
	 * Checks the form's data.login.username and data.login.password against the settings; unset settings let no one in.
	 */
	static boolean signIn(String socketId, Map<?, ?> data)
	{
		Object login = data == null ? null : data.get("login");
		String user = GlobalProperties.getSystemPropertyOrEnvironment("PELBETO_WEB_USER", null);
		String password = GlobalProperties.getSystemPropertyOrEnvironment("PELBETO_WEB_PASSWORD", null);
		boolean valid = login instanceof Map<?, ?> form && user != null && password != null && user.equals(form.get("username"))
				&& password.equals(form.get("password"));
		if (valid && socketId != null)
		{
			SIGNED_IN_SOCKETS.add(socketId);
		}
		return valid;
	}

	static boolean isSignedIn(String socketId)
	{
		return SIGNED_IN_SOCKETS.contains(Objects.toString(socketId, ""));
	}
}
