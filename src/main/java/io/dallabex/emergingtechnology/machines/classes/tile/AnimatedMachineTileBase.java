package io.dallabex.emergingtechnology.machines.classes.tile;

import io.dallabex.emergingtechnology.EmergingTechnology;

import com.google.common.collect.ImmutableMap;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.common.model.animation.IAnimationStateMachine;

/**
 * A machine tile with an animation state machine, loaded from
 * assets/emergingtechnology/asms/block/NAME.json.
 *
 * The tile is built for the server world and the client world alike, and before it has a world,
 * so the constructor only records the name. The state machine is loaded on first use by a tile in
 * a client world; server tiles never touch the client model classes and have no animator.
 */
public abstract class AnimatedMachineTileBase extends MachineTileBase {

    private String animationName = null;
    private IAnimationStateMachine animator = null;
    private boolean animatorLoaded = false;

    protected void initialiseClientAnimator(String name) {
        this.animationName = name;
    }

    /**
     * The animation state machine, or null on the server, before the tile is in a world, or when
     * loading failed.
     */
    public IAnimationStateMachine getAnimator() {
        if (!animatorLoaded && animationName != null && field_145850_b != null && field_145850_b.field_72995_K) {
            // Tried once; a failed load is not retried every frame.
            animatorLoaded = true;
            try {
                animator = ModelLoaderRegistry.loadASM(
                        new ResourceLocation("emergingtechnology", "asms/block/" + animationName + ".json"),
                        ImmutableMap.of());
            } catch (RuntimeException e) {
                EmergingTechnology.logger.warn("Could not load animation " + animationName + ": " + e.getMessage());
            }
        }
        return animator;
    }
}
