/*
 * Maps each grader firmware release to a number and a display name, and groups releases into sets
 * by the command families they support.
 */
package za.co.pelbeto.constants.enumerations;

import java.util.EnumSet;

public enum GraderFirmwareVersions
{
	/**
	 * The double folds the minor number in, so V1_1_15 is 1.115 while its toString gives "1.15".
	 */
	V1_1_09(1.109,"1.09"), V1_1_11(1.111,"1.11"), V1_1_15(1.115,"1.15"), V1_1_16(1.116,"1.16"), V1_1_17(1.117,"1.17"), V1_1_18(1.118,"1.18"), V1_1_19(1.119,"1.19");
	
	public static final EnumSet<GraderFirmwareVersions> commandsSim20 = EnumSet.of(V1_1_09);
	public static final EnumSet<GraderFirmwareVersions> commandsNewLora = EnumSet.of(V1_1_15, V1_1_16);
	/**
	 * The sets overlap: V1_1_15 sits in both Lora sets and V1_1_17 in both the standard Lora and
	 * UID sets, while V1_1_11 is in none.
	 */
	public static final EnumSet<GraderFirmwareVersions> commandsNewLoraStandard = EnumSet.of(V1_1_15, V1_1_16, V1_1_17);
	public static final EnumSet<GraderFirmwareVersions> commandsNewUID = EnumSet.of(V1_1_17, V1_1_18, V1_1_19);
	
	private double versionDouble;
	private String versionName;
	
	GraderFirmwareVersions(double versionDouble, String versionName)
	{
		this.versionDouble = versionDouble;
		this.versionName = versionName;
	}
	
	@Override
	public String toString()
	{
		return versionName;
	}
	
	public double getVersionDouble()
	{
		return versionDouble;
	}
	
	/**
	 * Enum constants are shared, so this setter changes the value for every user in the JVM.
	 */
	public GraderFirmwareVersions setVersionDouble(double versionDouble)
	{
		this.versionDouble = versionDouble;
		return this;
	}
	
	public String getVersionName()
	{
		return versionName;
	}
	
	public GraderFirmwareVersions setVersionName(String versionName)
	{
		this.versionName = versionName;
		return this;
	}
}
