/*
 * Plain holder of public fields describing a custom bulb, with no logic.
 */
package io.dallabex.emergingtechnology.providers.wrappers;

public class CustomBulbWrapper
{
	public String name;
	public int color;
	public int growthModifier;
	public int energyUsage;
	public int boostModifier;
	public String[] plants;
}
