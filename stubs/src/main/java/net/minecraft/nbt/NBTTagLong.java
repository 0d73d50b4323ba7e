// Stand-in for Minecraft 1.12.2: a long tag.
package net.minecraft.nbt;

public class NBTTagLong extends NBTPrimitive {

    public NBTTagLong(long value) {
        super(value);
    }

    @Override
    public byte func_74732_a() {
        return 4;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagLong(value.longValue());
    }
}
