/*
 * Builds the login form as an Angular component with username, password and remember-me fields and
 * a submit button. Each field is bound to a path under data.login, which LoginServiceProvider
 * supplies. The constructor adds the fields in display order. Each text field pairs limits on its
 * inner input with an error message for each validation key, so a limit and its message must
 * change together. The submit button stays disabled until the Angular form named loginform is
 * valid, and a click then calls onSubmit().
 */
package za.co.seltavia.web.partials.login;

import com.jwebmp.angular.forms.enumerations.InputErrorValidations;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBodys;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.html.inputs.InputCheckBoxType;
import com.jwebmp.core.base.html.inputs.InputPasswordType;
import com.jwebmp.core.base.html.inputs.InputTextType;
import com.jwebmp.core.base.html.interfaces.children.FormChildren;
import com.jwebmp.plugins.bootstrap.buttons.checkbox.BSCheckBoxGroup;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimary;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSOffsetOptions;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;

import za.co.seltavia.web.partials.UWEForm;

@NgComponent("login-form")
@NgComponentReference(LoginService.class)
@NgImportReferences({
		// The two icon names imported here are the ones the constructor bodies add to the icon
		// library. The constructor parameter named library supplies that library, so renaming it
		// means editing both bodies.
		@NgImportReference(value = "faUserShield", reference = "@fortawesome/pro-duotone-svg-icons"),
		@NgImportReference(value = "faLock", reference = "@fortawesome/pro-duotone-svg-icons"),
		@NgImportReference(value = "FaIconLibrary", reference = "@fortawesome/angular-fontawesome"),
		@NgImportReference(value = "FaIconComponent", reference = "@fortawesome/angular-fontawesome")
})
@NgConstructorBodys(value = {
		@NgConstructorBody("library.addIcons(faUserShield);"),
		@NgConstructorBody("library.addIcons(faLock);")
})
@NgConstructorParameter("library: FaIconLibrary")
public class LoginForm
		extends UWEForm<LoginForm>
{
	/**
	 * Login form with username, password and remember-me fields
	 */
	public LoginForm()
	{
		// The name loginform is what the button's [disabled] binding reads as
		// loginform.form.valid, so the two must stay equal.
		super("loginform", new LoginServiceProvider());
		addClass(BSOffsetOptions.Offset_Md_3).addClass(BSColumnOptions.Col_Md_6).addClass(BSColumnOptions.Col_12).addClass(BSSpacingOptions.Margin_Bottom_5).setStyleInput(true);

		// Binds the field to data.login.username with no preset value. Each addMessage text shows
		// only when the matching validator on the inner input fails.
		BSFormInputGroup<?, InputTextType<?>> userInput = createTextInput("data.login.username", (String) null, true)
				.setLarge()
				.addMessage(InputErrorValidations.minLength, "You need at least 5 characters")
				.addMessage(InputErrorValidations.maxLength, "You need less than 50 characters")
				.addMessage(InputErrorValidations.required, "You need to have a username")
				.addMessage(InputErrorValidations.pattern, "Username can only have letters")
				.setStyleInputGroupTextWithValidation(true);
		// These limits drive the messages above: a 4-character entry trips minLength and a
		// 51-character entry trips maxLength. The pattern is read from a regex object in the
		// Angular scope, not from this class.
		userInput.getInput()
				 .setMinimumLength(5)
				 .setRequired()
				 .setName("username")
				 .setMaximumLength(50)
				 .addClass("hvr-underline-from-left")
				 .setPlaceholder("Username with @uwe")
				 .setPattern("{{regex.textFieldMin3}}");
		userInput.getMessages()
				 .addClass("alert alert-danger");
		add(userInput);


		BSFormInputGroup<?, InputPasswordType<?>> passwordInput = createPasswordInput("data.login.password", (String) null, true)
				.setLarge()
				.addMessage(InputErrorValidations.minLength, "You need at least 5 characters")
				.addMessage(InputErrorValidations.maxLength, "You need less than 50 characters")
				.addMessage(InputErrorValidations.required, "You need to have a secure password")
				.addMessage(InputErrorValidations.pattern, "Combine special characters with letters to produce a valid password")
				.setStyleInputGroupTextWithValidation(true)
				.addClass("mt-3");
		passwordInput.getInput()
					 .setMinimumLength(5)
					 .setRequired()
					 .setName("password")
					 .setPlaceholder("Password")
					 .setMaximumLength(50);
		passwordInput.getMessages()
					 .addClass("alert alert-danger");
		add(passwordInput);

		BSCheckBoxGroup<?> rememberMe = createCheckboxInput("data.login.rememberMe", "Remember Me").addClass(BSSpacingOptions.Margin_Top_3)
																								   .addClass(BSSpacingOptions.Margin_Left_2);
		rememberMe.setCustomControl(true);
		rememberMe.getInput()
				  .setName("rememberMe");
		add(rememberMe);


		// The [disabled] and (click) attributes are Angular template bindings, written out as
		// given.
		add(new BSButtonPrimary("Login").addClass(BSSpacingOptions.Margin_Top_2)
										.addClass(BSColumnOptions.Col_12)
										.setName("loginButton")
			.addAttribute("type", "submit")
			.addAttribute("[disabled]", "!loginform.form.valid")
			.addAttribute("(click)","onSubmit()"));
	}

}
