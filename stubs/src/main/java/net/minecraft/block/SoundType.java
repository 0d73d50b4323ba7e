// Stand-in for Minecraft 1.12.2: the sound set of a block (no sound is played here).
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185852_e = new SoundType("metal");
    public static final SoundType field_185850_c = new SoundType("plant");

    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SoundType{" + name + "}";
    }
}
