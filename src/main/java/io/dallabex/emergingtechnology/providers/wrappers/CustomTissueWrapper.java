/*
 * Plain holder of three public strings describing a custom tissue, no logic.
 */
package io.dallabex.emergingtechnology.providers.wrappers;

public class CustomTissueWrapper
{
	public String name;
	public String entityId;
	public String result;
}
