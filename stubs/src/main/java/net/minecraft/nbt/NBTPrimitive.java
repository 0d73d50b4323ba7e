// Stand-in for Minecraft 1.12.2: a numeric tag; any number can be read as any width.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    final Number value;

    NBTPrimitive(Number value) {
        this.value = value;
    }

    /** getLong */
    public long func_150291_c() {
        return value.longValue();
    }

    /** getInt */
    public int func_150287_d() {
        return value.intValue();
    }

    /** getShort */
    public short func_150289_e() {
        return value.shortValue();
    }

    /** getByte */
    public byte func_150290_f() {
        return value.byteValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTPrimitive && ((NBTPrimitive) other).func_74732_a() == func_74732_a()
                && value.equals(((NBTPrimitive) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31 + func_74732_a();
    }

    @Override
    public String toString() {
        // Prints the bare number, unlike the game, which adds a type suffix such as b, s or L.
        return value.toString();
    }
}
