// Stand-in for Minecraft 1.12.2: every state of a block, one shared object per combination of values.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.property.IUnlistedProperty;

/**
 * Builds every state of a block up front. Each combination of property values gets one shared
 * state, keyed by its value list. Because of this, withProperty returns an existing object, and
 * states compare by identity. Properties are sorted by name, and the base state takes the first
 * value of each. The only check on the properties is that no two share a name. Minecraft also
 * rejects property and value names outside lowercase letters, digits and underscores, and any
 * property with fewer than two values; this stub does neither.
 */
public class BlockStateContainer {
    private final Block block;
    /** Listed properties, sorted by name. */
    private final ImmutableList<IProperty<?>> properties;
    /** Forge: properties carried only by extended states (empty for plain blocks). */
    protected final ImmutableList<IUnlistedProperty<?>> unlisted;
    private final ImmutableList<IBlockState> validStates;
    private final Map<List<Object>, StateImplementation> byValues = new HashMap<List<Object>, StateImplementation>();

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this(block, properties, ImmutableList.<IUnlistedProperty<?>>of());
    }

    protected BlockStateContainer(Block block, IProperty<?>[] properties, ImmutableList<IUnlistedProperty<?>> unlisted) {
        this.block = block;
        this.unlisted = unlisted;
        List<IProperty<?>> sorted = new ArrayList<IProperty<?>>(Arrays.asList(properties));
        sorted.sort(Comparator.comparing(IProperty::func_177701_a));
        for (int i = 1; i < sorted.size(); i++) {
            if (sorted.get(i).func_177701_a().equals(sorted.get(i - 1).func_177701_a())) {
                throw new IllegalArgumentException(block + ": two properties share the name " + sorted.get(i).func_177701_a());
            }
        }
        this.properties = ImmutableList.copyOf(sorted);

        // Every combination of values, the first value of each property first.
        List<List<Object>> combos = new ArrayList<List<Object>>();
        combos.add(new ArrayList<Object>());
        for (IProperty<?> property : this.properties) {
            List<List<Object>> next = new ArrayList<List<Object>>();
            for (List<Object> combo : combos) {
                for (Object value : property.func_177700_c()) {
                    List<Object> longer = new ArrayList<Object>(combo);
                    longer.add(value);
                    next.add(longer);
                }
            }
            combos = next;
        }
        ImmutableList.Builder<IBlockState> states = ImmutableList.builder();
        for (List<Object> combo : combos) {
            StateImplementation state = createState(block, ImmutableList.copyOf(combo));
            byValues.put(state.values, state);
            states.add(state);
        }
        this.validStates = states.build();
    }

    /** Makes the shared state object for one combination of values. */
    protected StateImplementation createState(Block block, ImmutableList<Object> values) {
        return new StateImplementation(this, block, values);
    }

    /** getBaseState: the first value of every property. */
    public IBlockState func_177621_b() {
        return validStates.get(0);
    }

    @Override
    public String toString() {
        return "states of " + block.getRegistryName() + " by " + properties;
    }

    public static class StateImplementation implements IBlockState {
        protected final BlockStateContainer container;
        private final Block block;
        /** Values in the container's property order. */
        protected final ImmutableList<Object> values;

        protected StateImplementation(BlockStateContainer container, Block block, ImmutableList<Object> values) {
            this.container = container;
            this.block = block;
            this.values = values;
        }

        private int indexOf(IProperty<?> property, String action) {
            int index = container.properties.indexOf(property);
            if (index < 0) {
                throw new IllegalArgumentException("no " + property + " to " + action + " in the "
                        + container);
            }
            return index;
        }

        @Override
        public Collection<IProperty<?>> func_177227_a() {
            return container.properties;
        }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            return property.func_177699_b().cast(values.get(indexOf(property, "get")));
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            int index = indexOf(property, "set");
            if (value == null || !property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException(value + " is none of the values of " + property + " in "
                        + block.getRegistryName());
            }
            if (values.get(index).equals(value)) {
                return this;
            }
            List<Object> next = new ArrayList<Object>(values);
            next.set(index, value);
            return container.byValues.get(next);
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public Material func_185904_a() {
            return block.func_149688_o(this);
        }

        @Override
        public boolean func_185917_h() {
            return block.func_149730_j(this);
        }

        @Override
        public IBlockState func_185899_b(IBlockAccess world, BlockPos pos) {
            return block.func_176221_a(this, world, pos);
        }

        @Override
        public IBlockState func_185907_a(Rotation rotation) {
            return block.func_185499_a(this, rotation);
        }

        @Override
        @SuppressWarnings({ "unchecked", "rawtypes" })
        public String toString() {
            StringBuilder text = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!values.isEmpty()) {
                text.append('[');
                for (int i = 0; i < values.size(); i++) {
                    IProperty property = container.properties.get(i);
                    text.append(i == 0 ? "" : ",").append(property.func_177701_a()).append('=')
                            .append(property.func_177702_a((Comparable) values.get(i)));
                }
                text.append(']');
            }
            return text.toString();
        }
    }
}
