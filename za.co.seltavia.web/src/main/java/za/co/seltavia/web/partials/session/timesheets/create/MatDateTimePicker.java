/*
 * Renders an mtx-datetimepicker element that can sit inside a material form field, preset as a
 * touch-friendly datetime picker that opens on the clock view.
 */
package za.co.seltavia.web.partials.session.timesheets.create;

import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.angular.material.formfield.MatFormFieldChildren;
import com.jwebmp.plugins.angular.material.forms.MatInputType;

public class MatDateTimePicker
		extends DivSimple<MatDateTimePicker>
		implements MatFormFieldChildren,
				           MatInputType
{
	public MatDateTimePicker()
	{
		setTag("mtx-datetimepicker");
		addAttribute("type", "datetime");
		addAttribute("[touchUi]", "true");
		addAttribute("startView", "clock");
	}
}
