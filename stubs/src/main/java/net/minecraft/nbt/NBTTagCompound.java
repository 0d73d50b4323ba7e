// Stand-in for Minecraft 1.12.2: a map of named tags. Missing or mistyped keys read as 0/""/empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    /**
     * The game keeps tags in a plain hash map, so their order there is not fixed. This linked map
     * keeps insertion order, so this stub's toString lists keys in the order they were set.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

    /** setTag */
    public void func_74782_a(String key, NBTBase value) {
        if (value == null) {
            throw new IllegalArgumentException("no tag given for " + key);
        }
        tags.put(key, value);
    }

    /** setByte */
    public void func_74774_a(String key, byte value) {
        tags.put(key, new NBTTagByte(value));
    }

    /** setShort */
    public void func_74777_a(String key, short value) {
        tags.put(key, new NBTTagShort(value));
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        tags.put(key, new NBTTagInt(value));
    }

    /** setLong */
    public void func_74772_a(String key, long value) {
        tags.put(key, new NBTTagLong(value));
    }

    /** setString */
    public void func_74778_a(String key, String value) {
        tags.put(key, new NBTTagString(value));
    }

    /** setBoolean */
    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    /** getTagId: 0 when missing */
    public byte func_150299_b(String key) {
        NBTBase tag = tags.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** hasKey with a type; 99 means any number */
    public boolean func_150297_b(String key, int type) {
        int id = func_150299_b(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private NBTPrimitive number(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTPrimitive ? (NBTPrimitive) tag : null;
    }

    /** getByte */
    public byte func_74771_c(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0 : n.func_150290_f();
    }

    /** getShort */
    public short func_74765_d(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0 : n.func_150289_e();
    }

    /** getInteger */
    public int func_74762_e(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0 : n.func_150287_d();
    }

    /** getLong */
    public long func_74763_f(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0L : n.func_150291_c();
    }

    /** getString */
    public String func_74779_i(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    /** getCompoundTag: a missing key gives a new empty compound (not stored) */
    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** getTagList: a missing key or a list of another type gives a new empty list */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tags.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            copy.tags.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && tags.equals(((NBTTagCompound) other).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            text.append(text.length() == 1 ? "" : ",").append(e.getKey()).append(':').append(e.getValue());
        }
        return text.append('}').toString();
    }
}
