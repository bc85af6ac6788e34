/*
 * Client data type holding the system farm, packing shed and packing session ids as strings. The
 * constructor fills them from `FieldFetcher`, whose getters come from `IUWESystem`; the service
 * layer sends this object to the browser.
 */
package za.co.seltavia.web.app;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import za.co.pelbeto.config.IUWESystem;

@NgDataType
public class AppDataType
		implements INgDataType<AppDataType>
{
	private String systemFarmId;
	private String systemPackingShedId;
	private String systemPackingSessionId;

	public AppDataType()
	{
		// Each fetched value is converted with `toString()`, so a null result from any getter
		// throws a NullPointerException and the object is never built.
		var ff = new FieldFetcher();
		setSystemFarmId(ff.getSystemFarmId()
		                  .toString());
		setSystemPackingShedId(ff.getSystemPackingShedId()
		                         .toString());
		setSystemPackingSessionId(ff.getSystemPackingSessionId()
		                            .toString());
	}

	public String getSystemFarmId()
	{
		return systemFarmId;
	}

	public String getSystemPackingShedId()
	{
		return systemPackingShedId;
	}

	public String getSystemPackingSessionId()
	{
		return systemPackingSessionId;
	}

	public void setSystemFarmId(String systemFarmId)
	{
		this.systemFarmId = systemFarmId;
	}

	public void setSystemPackingShedId(String systemPackingShedId)
	{
		this.systemPackingShedId = systemPackingShedId;
	}

	public void setSystemPackingSessionId(String systemPackingSessionId)
	{
		this.systemPackingSessionId = systemPackingSessionId;
	}

	/**
	 * Declares no members, so the three getters used in the constructor are the interface's
	 * default methods.
	 */
	public static class FieldFetcher
			implements IUWESystem
	{
	}
}
