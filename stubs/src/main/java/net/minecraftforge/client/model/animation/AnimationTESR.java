// Stand-in for Forge 1.12.2: a renderer for tiles animated by a state machine (nothing is drawn).
package net.minecraftforge.client.model.animation;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.animation.Event;

public class AnimationTESR<T extends TileEntity> extends TileEntitySpecialRenderer<T> {

    /** Events the animation fired since the last frame; none are handled by default. */
    public void handleEvents(T te, float time, Iterable<Event> pastEvents) {
    }
}
