/*
 * Plain holder of public fields describing a custom fluid, with no logic.
 */
package io.dallabex.emergingtechnology.providers.wrappers;

public class CustomFluidWrapper
{
	public String name;
	public int growthModifier;
	public int boostModifier;
	public String[] plants;
}
