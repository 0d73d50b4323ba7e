// Stand-in for Forge 1.12.2: a state container whose states also carry unlisted properties.
package net.minecraftforge.common.property;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class ExtendedBlockState extends BlockStateContainer {

    public ExtendedBlockState(Block block, IProperty<?>[] properties, IUnlistedProperty<?>[] unlistedProperties) {
        super(block, properties, ImmutableList.copyOf(unlistedProperties));
    }

    @Override
    protected StateImplementation createState(Block block, ImmutableList<Object> values) {
        return new ExtendedStateImplementation(this, block, values, null, Collections.<IUnlistedProperty<?>, Object>emptyMap());
    }

    /** Shared (clean) states have no unlisted values; states with values are made on demand. */
    protected static class ExtendedStateImplementation extends StateImplementation implements IExtendedBlockState {
        private final ExtendedStateImplementation clean;
        private final Map<IUnlistedProperty<?>, Object> unlistedValues;

        ExtendedStateImplementation(BlockStateContainer container, Block block, ImmutableList<Object> values,
                ExtendedStateImplementation clean, Map<IUnlistedProperty<?>, Object> unlistedValues) {
            super(container, block, values);
            this.clean = clean == null ? this : clean;
            this.unlistedValues = unlistedValues;
        }

        private ExtendedStateImplementation with(ExtendedStateImplementation shared, Map<IUnlistedProperty<?>, Object> values) {
            if (values.isEmpty()) {
                return shared;
            }
            return new ExtendedStateImplementation(container, shared.func_177230_c(), shared.values, shared, values);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (clean != this) {
                return with((ExtendedStateImplementation) clean.func_177226_a(property, value), unlistedValues);
            }
            return super.func_177226_a(property, value);
        }

        @Override
        public Collection<IUnlistedProperty<?>> getUnlistedNames() {
            return ((ExtendedBlockState) container).unlisted;
        }

        @Override
        public <V> IExtendedBlockState withProperty(IUnlistedProperty<V> property, V value) {
            if (!getUnlistedNames().contains(property)) {
                throw new IllegalArgumentException("no unlisted " + property.getName() + " in the "
                        + container);
            }
            if (value != null && !property.isValid(value)) {
                throw new IllegalArgumentException(value + " does not fit " + property.getName());
            }
            Map<IUnlistedProperty<?>, Object> values = new HashMap<IUnlistedProperty<?>, Object>(unlistedValues);
            if (value == null) {
                values.remove(property);
            } else {
                values.put(property, value);
            }
            // Setting a value the state already holds still gives a new state object in this stub,
            // whereas Forge returns the same state.
            return with(clean, values);
        }

        @Override
        public IBlockState getClean() {
            return clean;
        }
    }
}
