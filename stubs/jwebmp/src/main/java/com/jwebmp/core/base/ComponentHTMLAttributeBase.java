// Stand-in for com.jwebmp.core.base: the one component base. It keeps tag, id, attributes, classes, styles, text and
// children, and renders them as plain HTML.
package com.jwebmp.core.base;

import com.jwebmp.core.Event;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.core.base.html.interfaces.children.*;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.plugins.angular.material.accordion.interfaces.MatAccordionPanelChildren;
import com.jwebmp.plugins.angular.material.formfield.MatFormFieldChildren;
import com.jwebmp.plugins.angular.material.forms.MatInputType;
import com.jwebmp.plugins.angular.material.select.MatSelectChildren;
import com.jwebmp.plugins.bootstrap.cards.BSCardChildren;
import com.jwebmp.plugins.bootstrap.containers.BSContainerChildren;
import com.jwebmp.plugins.bootstrap.navbar.interfaces.BSNavBarChildren;
import com.jwebmp.plugins.bootstrap.navs.interfaces.BSNavsChildren;

import java.util.*;

@SuppressWarnings("unchecked")
public abstract class ComponentHTMLAttributeBase<J extends ComponentHTMLAttributeBase<?>>
		implements IComponentHierarchyBase<GlobalChildren, J>, GlobalChildren, BodyFeatures, FormChildren, HeadChildren,
		           ListItemChildren, TableHeaderGroupChildren, TableRowChildren, BSCardChildren, BSContainerChildren,
		           BSNavBarChildren, BSNavsChildren, MatFormFieldChildren, MatAccordionPanelChildren, MatSelectChildren,
		           MatInputType
{
	/**
	 * In this stub only these six tags render without a closing tag, whereas JWebMP decides that
	 * from each component's own type.
	 */
	private static final Set<String> VOID_TAGS = Set.of("img", "input", "br", "hr", "link", "meta");

	private String tag;
	private String id;
	private String text;
	private boolean textOnly;
	private boolean renderTextBeforeChildren;
	private boolean initialized;
	private final Map<String, String> attributes = new LinkedHashMap<>();
	private final Set<String> classes = new LinkedHashSet<>();
	private final Map<String, String> styles = new LinkedHashMap<>();
	private final List<Object> children = new ArrayList<>();
	private final List<Event> events = new ArrayList<>();
	private final Set<String> groups = new LinkedHashSet<>();
	private final Map<String, Object> properties = new LinkedHashMap<>();

	protected ComponentHTMLAttributeBase(String tag)
	{
		this.tag = tag;
	}

	public J add(Object child)
	{
		if (child != null)
		{
			children.add(child);
		}
		return (J) this;
	}

	public J add(String text)
	{
		if (text != null)
		{
			children.add(text);
		}
		return (J) this;
	}

	public J addAttribute(String name, Object value)
	{
		attributes.put(name, value == null ? "" : value.toString());
		return (J) this;
	}

	public J addOverrideAttribute(String name, String value)
	{
		return addAttribute(name, value);
	}

	/**
	 * Takes class names as text, as class-name constants, or as arrays of either.
	 */
	public J addClass(Object... classNames)
	{
		for (Object className : classNames)
		{
			if (className instanceof Object[] nested)
			{
				addClass(nested);
			}
			else if (className != null)
			{
				classes.addAll(Arrays.asList(className.toString()
				                                      .trim()
				                                      .split("\\s+")));
			}
		}
		classes.remove("");
		return (J) this;
	}

	public J removeClass(String className)
	{
		classes.remove(className);
		return (J) this;
	}

	/**
	 * Takes one or more "name:value" pairs separated by semicolons.
	 */
	public J addStyle(String css)
	{
		for (String pair : css.split(";"))
		{
			int colon = pair.indexOf(':');
			if (colon > 0)
			{
				styles.put(pair.substring(0, colon)
				               .trim(), pair.substring(colon + 1)
				                            .trim());
			}
		}
		return (J) this;
	}

	public J addStyle(String name, String value)
	{
		styles.put(name, value);
		return (J) this;
	}

	public J addEvent(Event event)
	{
		events.add(event);
		return (J) this;
	}

	public J setID(String id)
	{
		this.id = id;
		return (J) this;
	}

	public String getID()
	{
		return id;
	}

	public J setName(String name)
	{
		return addAttribute("name", name);
	}

	public J setTag(String tag)
	{
		this.tag = tag;
		return (J) this;
	}

	public J setText(String text)
	{
		this.text = text;
		return (J) this;
	}

	public J setTextOnly(boolean textOnly)
	{
		this.textOnly = textOnly;
		return (J) this;
	}

	public J setRenderTextBeforeChildren(boolean renderTextBeforeChildren)
	{
		this.renderTextBeforeChildren = renderTextBeforeChildren;
		return (J) this;
	}

	/**
	 * Two-way binds the component's value to the given model path.
	 */
	public J bind(String variable)
	{
		return addAttribute("[(ngModel)]", variable);
	}

	public J setRequired()
	{
		return addAttribute("required", "");
	}

	public J setRequired(boolean required)
	{
		if (required)
		{
			return setRequired();
		}
		attributes.remove("required");
		return (J) this;
	}

	public J setPlaceholder(String placeholder)
	{
		return addAttribute("placeholder", placeholder);
	}

	public Map<String, Object> getProperties()
	{
		return properties;
	}

	/**
	 * The web socket groups this component listens on (see WebSocketGroupsDirective).
	 */
	public Set<String> getGroups()
	{
		return groups;
	}

	public List<Object> getChildren()
	{
		return children;
	}

	public void init()
	{
		if (!initialized)
		{
			initialized = true;
			for (Object child : children)
			{
				if (child instanceof ComponentHTMLAttributeBase<?> component)
				{
					component.init();
				}
			}
		}
	}

	public boolean isInitialized()
	{
		return initialized;
	}

	public void setInitialized(boolean initialized)
	{
		this.initialized = initialized;
	}

	public List<String> afterViewInit()
	{
		return new ArrayList<>();
	}

	public List<String> methods()
	{
		return new ArrayList<>();
	}

	public List<String> globalFields()
	{
		return new ArrayList<>();
	}

	public List<String> onDestroy()
	{
		return new ArrayList<>();
	}

	public List<String> constructorBody()
	{
		return new ArrayList<>();
	}

	public List<String> styles()
	{
		return new ArrayList<>();
	}

	public List<String> styleUrls()
	{
		return new ArrayList<>();
	}

	public Set<String> moduleImports()
	{
		return new LinkedHashSet<>();
	}

	/**
	 * Markup written directly after the closing tag.
	 */
	protected StringBuilder renderAfterTag()
	{
		return new StringBuilder();
	}

	/**
	 * In this stub tabCount is only handed down to the children and adds no whitespace, whereas
	 * JWebMP indents each nested level with tabs.
	 */
	public String toString(Integer tabCount)
	{
		init();
		StringBuilder html = new StringBuilder();
		if (textOnly)
		{
			return html.append(text == null ? "" : text)
			           .toString();
		}
		html.append('<')
		    .append(tag);
		if (id != null)
		{
			attribute(html, "id", id);
		}
		if (!classes.isEmpty())
		{
			attribute(html, "class", String.join(" ", classes));
		}
		if (!styles.isEmpty())
		{
			StringBuilder css = new StringBuilder();
			styles.forEach((name, value) -> css.append(name)
			                                   .append(':')
			                                   .append(value)
			                                   .append(';'));
			attribute(html, "style", css.toString());
		}
		attributes.forEach((name, value) -> attribute(html, name, value));
		// In this stub events appear only as their class names in a data-events attribute, whereas
		// JWebMP renders them as client-side event bindings on the tag.
		if (!events.isEmpty())
		{
			StringJoiner names = new StringJoiner(" ");
			events.forEach(event -> names.add(event.getClass()
			                                       .getName()));
			attribute(html, "data-events", names.toString());
		}
		html.append('>');
		if (VOID_TAGS.contains(tag))
		{
			return html.append(renderAfterTag())
			           .toString();
		}
		if (text != null && (renderTextBeforeChildren || children.isEmpty()))
		{
			html.append(text);
		}
		for (Object child : children)
		{
			html.append(child instanceof ComponentHTMLAttributeBase<?> component ? component.toString(tabCount + 1) : child);
		}
		if (text != null && !renderTextBeforeChildren && !children.isEmpty())
		{
			html.append(text);
		}
		return html.append("</")
		           .append(tag)
		           .append('>')
		           .append(renderAfterTag())
		           .toString();
	}

	@Override
	public String toString()
	{
		return toString(0);
	}

	private static void attribute(StringBuilder html, String name, String value)
	{
		html.append(' ')
		    .append(name);
		if (!value.isEmpty())
		{
			html.append("=\"")
			    .append(value.replace("&", "&amp;")
			                 .replace("\"", "&quot;"))
			    .append('"');
		}
	}
}
