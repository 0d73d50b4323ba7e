// Stand-in for Forge 1.12.2: a named event fired by an animation clip.
package net.minecraftforge.common.animation;

public final class Event {
    private final String event;
    private final float offset;

    public Event(String event, float offset) {
        this.event = event;
        this.offset = offset;
    }

    public String event() {
        return event;
    }

    public float offset() {
        return offset;
    }
}
