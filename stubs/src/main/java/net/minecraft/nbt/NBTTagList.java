// Stand-in for Minecraft 1.12.2: a list of tags that all have the same type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    private byte tagType = 0;

    /** appendTag: a tag of another type than the list's is ignored */
    public void func_74742_a(NBTBase tag) {
        if (tag.func_74732_a() == 0) {
            return;
        }
        if (tagType == 0) {
            tagType = tag.func_74732_a();
        } else if (tagType != tag.func_74732_a()) {
            return;
        }
        tags.add(tag);
    }

    /** get: an out-of-range index gives an empty compound */
    public NBTBase func_179238_g(int index) {
        return index >= 0 && index < tags.size() ? tags.get(index) : new NBTTagCompound();
    }

    /** getCompoundTagAt */
    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = func_179238_g(index);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** tagCount */
    public int func_74745_c() {
        return tags.size();
    }

    /** getTagType */
    public int func_150303_d() {
        return tagType;
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tags) {
            copy.tags.add(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagList && tags.equals(((NBTTagList) other).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
