// Stand-in for Minecraft 1.12.2: the sibling list shared by all text components.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> field_150264_a = new ArrayList<ITextComponent>();

    @Override
    public ITextComponent func_150257_a(ITextComponent sibling) {
        field_150264_a.add(sibling);
        return this;
    }

    @Override
    public ITextComponent func_150258_a(String text) {
        return func_150257_a(new TextComponentString(text));
    }

    @Override
    public String func_150260_c() {
        StringBuilder out = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : field_150264_a) {
            out.append(sibling.func_150260_c());
        }
        return out.toString();
    }

    @Override
    public String func_150254_d() {
        return func_150260_c();
    }

    /**
     * Gives the plain text here; the game's class prints a debug form listing style and siblings.
     */
    @Override
    public String toString() {
        return func_150260_c();
    }
}
