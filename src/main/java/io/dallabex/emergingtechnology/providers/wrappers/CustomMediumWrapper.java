/*
 * Plain holder of public fields describing a custom medium, with no logic.
 */
package io.dallabex.emergingtechnology.providers.wrappers;

public class CustomMediumWrapper
{
	public String name;
	public int growthModifier;
	public int waterUsage;
	public int destroyChance;
	public int boostModifier;
	public String[] plants;
}
