// Stand-in for Forge 1.12.2: a named event fired by an animation clip (none fire here).
package net.minecraftforge.common.animation;

public final class Event {
}
