// Stand-in for Minecraft 1.12.2: a string tag.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) {
        if (data == null) {
            throw new NullPointerException("a string tag needs a string");
        }
        this.data = data;
    }

    /** getString */
    public String func_150285_a_() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return 8;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagString(data);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagString && data.equals(((NBTTagString) other).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        // Only double quotes are escaped here. The game's string tag also escapes backslashes.
        return "\"" + data.replace("\"", "\\\"") + "\"";
    }
}
