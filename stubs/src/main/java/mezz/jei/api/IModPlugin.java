// Stand-in for the JEI API: a mod's JEI plugin.
package mezz.jei.api;

public interface IModPlugin {
    default void register(IModRegistry registry) {
    }
}
