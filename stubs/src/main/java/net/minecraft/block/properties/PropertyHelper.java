// Stand-in for Minecraft 1.12.2: common base of the block state properties.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final String name;
    private final Class<T> valueClass;

    protected PropertyHelper(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    @Override
    public String func_177701_a() {
        return name;
    }

    @Override
    public Class<T> func_177699_b() {
        return valueClass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PropertyHelper)) {
            return false;
        }
        PropertyHelper<?> other = (PropertyHelper<?>) o;
        return getClass() == other.getClass() && name.equals(other.name) && valueClass == other.valueClass
                && func_177700_c().equals(other.func_177700_c());
    }

    @Override
    public int hashCode() {
        return 31 * (31 * valueClass.hashCode() + name.hashCode()) + func_177700_c().hashCode();
    }

    /**
     * The game's version also prints the value class as clazz; this stub prints only the name and
     * the values.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", values=" + func_177700_c() + "}";
    }
}
