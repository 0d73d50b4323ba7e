// Stand-in for Minecraft 1.12.2: item models, and items drawn in screens (recorded, not drawn).
package net.minecraft.client.renderer;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class RenderItem {
    private final GuiScreen owner;

    public RenderItem() {
        this(null);
    }

    /** An item renderer that records into a screen's drawing. */
    public RenderItem(GuiScreen owner) {
        this.owner = owner;
    }

    /** A plain model whose sprite is "<domain>:items/<name>" ("blocks/" for block items). */
    public IBakedModel func_184393_a(ItemStack stack, World world, EntityLivingBase entity) {
        ResourceLocation name = stack.func_77973_b().getRegistryName();
        if (name == null) {
            return IBakedModel.of("missingno");
        }
        String folder = stack.func_77973_b() instanceof ItemBlock ? "blocks/" : "items/";
        return IBakedModel.of(name.func_110624_b() + ":" + folder + name.func_110623_a());
    }

    public void func_180450_b(ItemStack stack, int x, int y) {
        // Recorded as "[name xCount]|x|y|#FFFFFF" (the count is drawn in white).
        if (owner != null && !stack.func_190926_b()) {
            owner.drawn.add("[" + stack.func_82833_r() + " x" + stack.func_190916_E() + "]|" + (x + owner.originX) + "|"
                    + (y + owner.originY) + "|#FFFFFF");
        }
    }
}
