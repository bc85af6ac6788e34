/*
 * Link whose href is "#" and whose navigation comes from Angular router bindings added during
 * init. The static configureComponent applies the same pointer cursor, routerLink, state and
 * queryParams bindings to any attribute-capable component.
 */
package za.co.seltavia.web.app.components.defaults;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.Paragraph;

import jakarta.validation.constraints.NotNull;

import java.util.Map;

import za.co.pelbeto.config.IUWESystem;

public class UWERouterLink
		extends Link<UWERouterLink>
		implements IUWESystem
{
	/**
	 * location, state and params are held from construction until init turns them into attributes.
	 */
	private String location;
	private Map state;
	private Map params;

	/**
	 * Default link builder
	 *
	 * @param location
	 * 		Sets the actual router link
	 */
	public UWERouterLink(String location)
	{
		this(location, null, null);
	}

	/**
	 * Default link builder
	 *
	 * @param location
	 * 		Sets the actual router link
	 */
	public UWERouterLink(String location, Map params, Map state)
	{
		super("#");
		this.location = location;
		this.params = params;
		this.state = state;
	}

	@Override
	public void init()
	{
		// Bindings are added only while isInitialized reports false, so they are written before
		// the base init runs.
		if (!isInitialized())
		{
			setup();
			configureComponent(this, state, params, location);
		}
		super.init();
	}

	public static <T extends ComponentHTMLAttributeBase> T configureComponent(T component, String location)
	{
		return configureComponent(component, null, null, location);
	}

	@SuppressWarnings("unchecked")
	public static <T extends ComponentHTMLAttributeBase> T configureComponent(T component, Map state, Map params, String location)
	{
		component.addAttribute("style", "cursor:pointer;");
		// A location starting with "!" is passed through as a raw expression. Any other value
		// becomes a one-element route array, e.g. orders gives ['orders'].
		component.addAttribute("[routerLink]", location.startsWith("!") ? location : "['" + location + "']");
		if (state != null && !state.isEmpty())
		{
			// Both quote characters in the serialized map are replaced with spaces before it goes
			// into the attribute. A null or empty map adds no binding.
			component.addAttribute("[state]", IUWESystem.writeValueAsStringStatic(state).replace('\'', ' ')
			                                                                 .replace('"', ' '));
		}
		if (params != null && !params.isEmpty())
		{
			component.addAttribute("[queryParams]", IUWESystem.writeValueAsStringStatic(params).replace('\'', ' ')
			                                                                        .replace('"', ' '));
			// merge keeps the query parameters already in the URL and adds these to them.
			component.addAttribute("queryParamsHandling", "merge");
		}
		return component;
	}

	void setup()
	{
		addAttribute("style", "cursor:pointer;");
	}

	@Override
	public @NotNull UWERouterLink add(@NotNull String text)
	{
		Paragraph<?> p = new Paragraph(text);
		p.setTextOnly(true);
		add(p);
		return this;
	}
}
