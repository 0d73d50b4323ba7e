// Stand-in for Forge 1.12.2: second lifecycle event.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
