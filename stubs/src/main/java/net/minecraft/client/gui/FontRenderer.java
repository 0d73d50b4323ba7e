// Stand-in for Minecraft 1.12.2: the text renderer. Text is not drawn but recorded on the screen
// that owns this renderer as "text|x|y|#RRGGBB" (screen coordinates, formatting codes removed, a
// leading colour code giving the colour). Every character is 6 px wide.
package net.minecraft.client.gui;

import net.minecraft.util.text.TextFormatting;

public class FontRenderer {
    private final GuiScreen owner;

    public FontRenderer(GuiScreen owner) {
        this.owner = owner;
    }

    public int func_78276_b(String text, int x, int y, int colour) {
        if (text == null) {
            return 0;
        }
        int shown = colour & 0xFFFFFF;
        if (text.length() >= 2 && text.charAt(0) == '\u00a7') {
            TextFormatting code = TextFormatting.byCode(text.charAt(1));
            if (code != null && code.colour >= 0) {
                shown = code.colour;
            }
        }
        int ax = x + owner.originX;
        int ay = y + owner.originY;
        owner.drawn.add(strip(text) + "|" + ax + "|" + ay + "|" + String.format("#%06X", shown));
        return ax + func_78256_a(text);
    }

    public int func_78256_a(String text) {
        return text == null ? 0 : strip(text).length() * 6;
    }

    /** The longest start of the text that fits the width. */
    public String func_78269_a(String text, int width) {
        StringBuilder out = new StringBuilder();
        int used = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                out.append(c).append(text.charAt(++i));
                continue;
            }
            if (used + 6 > width) {
                break;
            }
            used += 6;
            out.append(c);
        }
        return out.toString();
    }

    /** The text without formatting codes. */
    public static String strip(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
