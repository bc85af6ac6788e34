/*
 * A JSON-representable data type marked for Angular data-type generation. It holds four flags
 * controlling the top bar, the menu, the back button and dashboard mode. Every flag starts false.
 * Each setter returns the instance so calls can chain, for example new
 * MenuData().setShowMenu(true).setShowTopBar(true) leaves the back button and dashboard false.
 */
package za.co.seltavia.web.page.menu;

import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

@NgDataType
public class MenuData
		implements IJsonRepresentation<MenuData>, INgDataType<MenuData>
{
	private boolean showTopBar;
	private boolean showMenu;
	private boolean showBackButton;
	private boolean dashboard;
	
	
	public boolean isShowMenu()
	{
		return showMenu;
	}
	
	public MenuData setShowMenu(boolean showMenu)
	{
		this.showMenu = showMenu;
		return this;
	}
	
	public boolean isShowTopBar()
	{
		return showTopBar;
	}
	
	public MenuData setShowTopBar(boolean showTopBar)
	{
		this.showTopBar = showTopBar;
		return this;
	}
	
	
	public boolean isDashboard() {
		return dashboard;
	}
	
	public MenuData setDashboard(boolean dashboard) {
		this.dashboard = dashboard;
		return this;
	}
	
	public boolean isShowBackButton() {
		return showBackButton;
	}
	
	public MenuData setShowBackButton(boolean showBackButton) {
		this.showBackButton = showBackButton;
		return this;
	}
}
