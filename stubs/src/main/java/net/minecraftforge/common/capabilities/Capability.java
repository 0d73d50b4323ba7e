// Stand-in for Forge 1.12.2: a capability key; providers compare against it and cast with it.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    /** Host plumbing: the stand-in makes its capabilities directly (Forge injects them). */
    public Capability(String name) {
        this.name = name;
    }

    /** Hands an instance of T back as whatever the caller asks for (the T of getCapability). */
    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}
