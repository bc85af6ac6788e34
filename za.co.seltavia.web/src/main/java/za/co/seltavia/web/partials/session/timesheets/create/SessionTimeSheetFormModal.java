/*
 * Builds the timesheet modal with a titled header, a duotone user-clock icon and a /sessions
 * target, and puts the staff timesheet create form in its body.
 */
package za.co.seltavia.web.partials.session.timesheets.create;

import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.partials.UWEModal;

public class SessionTimeSheetFormModal
		extends UWEModal<SessionTimeSheetFormModal>
{
	public SessionTimeSheetFormModal()
	{
		addTitle("TimeSheet Management",
				FontAwesome.icon(FontAwesome5ProIcons.user_clock, FontAwesomeSizes.$2x, FontAwesomeStyles.Duotone),
				"/sessions");

		StaffTimeSheetCreateForm timeSheetCreateForm = new StaffTimeSheetCreateForm();
		getModalBody().add(timeSheetCreateForm);
	}

	public String getTemplateName()
	{
		// This name matches the 'sessionCreateModal' reference that SessionTimeSheetsCreateModal
		// queries with @ViewChild before opening the modal.
		return "sessionCreateModal";
	}
}
