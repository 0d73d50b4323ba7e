// Stand-in for Forge 1.12.2: last lifecycle event, after every mod's init.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
