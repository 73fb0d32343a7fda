/*
 * Read-only iterator state over the first size slots of items. hasNext compares index with size,
 * remove always throws, and reset swaps in a new array, size and starting position.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayIteratorBase implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public int size;
    public Object[] items;

    { items =  he2.e.d; }

    public int index;

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void reset(Object[] items, int size, int index) {
        this.items = items;
        this.size = size;
        this.index = index;
    }
}
