// Stand-in for Minecraft 1.12.2: text looked up by key in the language file, with its format
// arguments filled in (components among them as their plain text).
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String func_150261_e() {
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            plain[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150260_c() : args[i];
        }
        return I18n.func_74837_a(key, plain);
    }
}
