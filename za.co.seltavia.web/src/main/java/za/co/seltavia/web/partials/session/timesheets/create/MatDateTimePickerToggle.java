/*
 * Renders the mtx-datetimepicker-toggle tag; callers set its [for] attribute to a picker's
 * template reference so the toggle opens that picker.
 */
package za.co.seltavia.web.partials.session.timesheets.create;

import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.angular.material.formfield.MatFormFieldChildren;

public class MatDateTimePickerToggle
		extends DivSimple<MatDateTimePickerToggle>
		implements MatFormFieldChildren
{
	public MatDateTimePickerToggle()
	{
		setTag("mtx-datetimepicker-toggle");
	}
}
