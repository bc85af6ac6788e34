/*
 * Holds the values entered when creating a farm: farm name, packing shed name and a system flag.
 * Each field has a getter and a setter that returns this, so setters can be chained; the class is
 * marked as an Angular data type.
 */
package za.co.seltavia.web.partials.farms;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

@NgDataType()
public class FarmCreateData implements INgDataType<FarmCreateData>
{
	private String farmName;
	private String packingShedName;
	/**
	 * Boxed Boolean, so an unset flag stays null rather than false.
	 */
	private Boolean system;
	
	public String getFarmName()
	{
		return farmName;
	}
	
	public FarmCreateData setFarmName(String farmName)
	{
		this.farmName = farmName;
		return this;
	}
	
	public String getPackingShedName()
	{
		return packingShedName;
	}
	
	public FarmCreateData setPackingShedName(String packingShedName)
	{
		this.packingShedName = packingShedName;
		return this;
	}
	
	public Boolean getSystem()
	{
		return system;
	}
	
	public FarmCreateData setSystem(Boolean system)
	{
		this.system = system;
		return this;
	}
}
