// Stand-in for Minecraft 1.12.2: a chat text made of this part and its appended siblings.
package net.minecraft.util.text;

public interface ITextComponent {
    ITextComponent func_150257_a(ITextComponent sibling);

    ITextComponent func_150258_a(String text);

    /** This part alone. */
    String func_150261_e();

    /** This part and all siblings, plain. */
    String func_150260_c();

    /** With formatting codes; the stand-in has no styles, so it equals the plain text. */
    String func_150254_d();
}
