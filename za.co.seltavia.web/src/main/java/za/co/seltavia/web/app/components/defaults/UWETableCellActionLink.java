/*
 * Renders a font-awesome icon as a rounded pill button for a table cell action, with an optional
 * tooltip title. The disabled expression and colour classes are kept in fields set through fluent
 * setters, and init turns them into classes and attributes.
 */
package za.co.seltavia.web.app.components.defaults;

import com.google.common.base.Strings;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.plugins.fontawesome5.FontAwesome;

public class UWETableCellActionLink
		extends Link<UWETableCellActionLink>
{
	private String disabledClause;
	private String appliedClasses;

	public UWETableCellActionLink(FontAwesome<?> icon, String tooltipText)
	{
		add(icon);

		// A null or empty tooltip leaves out the title attribute.
		if (!Strings.isNullOrEmpty(tooltipText))
		{
			addAttribute("title", tooltipText);
		}
	}


	/**
	 * Classes and the disabled binding are applied in init, so setters called after construction
	 * still take effect.
	 */
	@Override
	public void init()
	{
		addClass("font-14");
		setTag("button");
		addClass("btn");
		{

			if(!Strings.isNullOrEmpty(disabledClause))
			{
				// For example, clause "busy" with applied classes "btn-primary" gives {{busy ?
				// 'btn-outline-secondary' : 'btn-primary'}}.
				addClass("{{" + disabledClause + " ? 'btn-outline-secondary' : '" + appliedClasses + "'}}");
				// The same clause binds the disabled attribute, so the button is disabled whenever
				// it shows the grey outline style.
				addAttribute("[attr.disabled]", disabledClause);
			}
			else if (!Strings.isNullOrEmpty(appliedClasses)){
				// Without a clause, the classes are added as plain static classes.
				addClass(appliedClasses);
			}
		}

		addClass("rounded-pill waves-effect waves-light");
		super.init();
	}

	public String getDisabledClause()
	{
		return disabledClause;
	}

	public UWETableCellActionLink setDisabledClause(String disabledClause)
	{
		this.disabledClause = disabledClause;
		return this;
	}

	public String getAppliedClasses()
	{
		return appliedClasses;
	}

	public UWETableCellActionLink setAppliedClasses(String appliedClasses)
	{
		this.appliedClasses = appliedClasses;
		return this;
	}
}
