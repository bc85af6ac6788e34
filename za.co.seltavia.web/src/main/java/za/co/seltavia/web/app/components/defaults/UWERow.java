/*
 * Table row whose cells align vertically on their text baseline.
 */
package za.co.seltavia.web.app.components.defaults;

import com.jwebmp.core.base.html.TableRow;

public class UWERow
		extends TableRow<UWERow>
{
	public UWERow()
	{
		addStyle("vertical-align","baseline");
	}
}
