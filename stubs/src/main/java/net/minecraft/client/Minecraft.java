// Stand-in for Minecraft 1.12.2: the client, holding its player, world, screen and the render
// helpers the mod asks for (textures must exist on the class path; nothing is drawn).
package net.minecraft.client;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance;

    /** The client player (set by the host). */
    public EntityPlayer field_71439_g;
    /** The client world (set by the host). */
    public World field_71441_e;
    /** The open screen, or null. */
    public GuiScreen field_71462_r;

    private final IResourceManager resources = new IResourceManager() { };
    private final TextureManager textures = new TextureManager();
    private final TextureMap blocks = new TextureMap();
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
    private final RenderItem itemRenderer = new RenderItem();
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();

    public static Minecraft func_71410_x() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public TextureManager func_110434_K() {
        return textures;
    }

    public IResourceManager func_110442_L() {
        return resources;
    }

    public TextureMap func_147117_R() {
        return blocks;
    }

    public BlockRendererDispatcher func_175602_ab() {
        return blockRenderer;
    }

    public RenderItem func_175599_af() {
        return itemRenderer;
    }

    public BlockColors func_184125_al() {
        return blockColors;
    }

    /** Forge: the item colour handlers. */
    public ItemColors getItemColors() {
        return itemColors;
    }
}
