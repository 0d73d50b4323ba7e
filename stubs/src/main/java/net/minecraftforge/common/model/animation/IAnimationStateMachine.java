// Stand-in for Forge 1.12.2: an animation state machine (named states, one current).
package net.minecraftforge.common.model.animation;

import net.minecraftforge.common.animation.Event;
import net.minecraftforge.common.model.IModelState;

import org.apache.commons.lang3.tuple.Pair;

public interface IAnimationStateMachine {
    /** The pose at a time, and the events fired since the last call. */
    Pair<IModelState, Iterable<Event>> apply(float time);

    /** Moves to a state; an unknown state throws IllegalArgumentException. */
    void transition(String newState);

    String currentState();
}
