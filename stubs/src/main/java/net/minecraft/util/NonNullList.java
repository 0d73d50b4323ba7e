// Stand-in for Minecraft 1.12.2: a list that refuses nulls; fixed-size lists have a default element.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E fill;

    protected NonNullList(List<E> delegate, E fill) {
        this.delegate = delegate;
        this.fill = fill;
    }

    /** create: a growable empty list */
    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<E>(new ArrayList<E>(), null);
    }

    /** withSize: a fixed-size list filled with the given element */
    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Validate.notNull(fill);
        Object[] items = new Object[size];
        Arrays.fill(items, fill);
        return new NonNullList<E>((List<E>) Arrays.asList(items), fill);
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E element) {
        Validate.notNull(element);
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        Validate.notNull(element);
        delegate.add(index, element);
    }

    @Override
    public E remove(int index) {
        return delegate.remove(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public void clear() {
        if (fill == null) {
            delegate.clear();
        } else {
            for (int i = 0; i < size(); i++) {
                set(i, fill);
            }
        }
    }
}
