// Stand-in for Forge 1.12.2: the pose an animation gives a model (empty here: nothing is drawn).
package net.minecraftforge.common.model;

public interface IModelState {
}
