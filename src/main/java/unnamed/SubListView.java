/*
 * Mutable list view over the range [offset, offset + size) of an ObservableStateList. Every index
 * is shifted by offset and each operation is delegated to the backing list, while size is tracked
 * locally. modCount records the backing list's modification value. It is checked before operations
 * and refreshed after this view's own writes, so only outside changes raise
 * ConcurrentModificationException. retainAll works directly on the list's snapshot records through
 * a read-modify-commit loop.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements List, kotlin.jvm.internal.markers.KMutableList {
    public int modCount;
    public final ObservableStateList backingList;
    public final int offset;
    public int size;

    public SubListView(ObservableStateList backingList, int offset, int end) {
        this.backingList = backingList;
        this.offset = offset;
        this.modCount = StateListSupport.modificationOf(backingList);
        // end is exclusive. For example, offset 2 and end 5 cover backing indices 2, 3 and 4,
        // giving size 3.
        this.size = end - offset;
    }

    public final void checkForComodification() {
        // A mismatch means the backing list changed through another path, including a nested
        // sublist, after this view last synchronised.
        if (StateListSupport.modificationOf(this.backingList) != this.modCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean add(Object element) {
        this.checkForComodification();
        // Appends right after the view's last element in the backing list. For example, offset 2
        // and size 3 insert at backing index 5, and later backing elements shift right.
        int index = this.offset + this.size;
        ObservableStateList list = this.backingList;
        list.add(index, element);
        ++this.size;
        // Re-reading the modification value after this view's own write keeps the next check from
        // failing.
        this.modCount = StateListSupport.modificationOf(list);
        return true;
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        this.checkForComodification();
        index += this.offset;
        ObservableStateList list = this.backingList;
        boolean added = list.addAll(index, elements);
        // size and modCount change only when the backing list reports a change; the whole
        // collection is then counted as inserted.
        if (added) {
            int oldSize = this.size;
            this.size = elements.size() + oldSize;
            this.modCount = StateListSupport.modificationOf(list);
        }

        return added;
    }

    @Override
    public void clear() {
        // An empty view returns immediately without a comodification check.
        if (this.size > 0) {
            this.checkForComodification();
            int size = this.size;
            int offset = this.offset;
            ObservableStateList list = this.backingList;
            // The end of removeRange is exclusive, so exactly size elements starting at offset are
            // removed.
            list.removeRange(offset, size + offset);
            this.size = 0;
            this.modCount = StateListSupport.modificationOf(list);
        }

    }

    @Override
    public boolean contains(Object element) {
        return this.indexOf(element) >= 0;
    }

    @Override
    public boolean containsAll(Collection elements) {
        // An empty collection is contained trivially, without a comodification check.
        if (elements instanceof Collection && elements.isEmpty()) {
            return true;
        }

        for (Object element : elements) {
            if (!this.contains(element)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public Object get(int index) {
        this.checkForComodification();
        // The index is checked against the view's size, not the backing list's size, before offset
        // is added.
        StateListSupport.checkIndex(index, this.size);
        return this.backingList.get(this.offset + index);
    }

    @Override
    public int indexOf(Object element) {
        this.checkForComodification();
        int size = this.size;
        int offset = this.offset;
        // Scans backing indices offset through offset + size − 1 and returns a view-relative
        // index. For example, with offset 2, a match at backing index 4 returns 2.
        Iterator iterator = Ranges.until(offset, size + offset).iterator();

        while (((IntRangeIterator) iterator).hasMore) {
            int index = ((IntIteratorBase) iterator).nextInt();
            if (CollectionUtils.areEqual(element, this.backingList.get(index))) {
                return index - offset;
            }
        }

        return -1;
    }

    @Override
    public boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public int lastIndexOf(Object element) {
        this.checkForComodification();
        int size = this.size;
        int offset = this.offset;

        // Scans backwards from the view's last backing index, so the result is the last
        // occurrence, relative to offset.
        for (int index = size + offset - 1; index >= offset; --index) {
            if (CollectionUtils.areEqual(element, this.backingList.get(index))) {
                return index - offset;
            }
        }

        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        this.checkForComodification();
        kotlin.jvm.internal.Ref.IntRef current = new kotlin.jvm.internal.Ref.IntRef();
        // The holder starts one before the requested index, so listIterator(0) begins at −1.
        current.element = index - 1;
        KindedListIterator iterator = new KindedListIterator((byte) 1);
        iterator.indexHolder = current;
        iterator.owner = this;
        VarHandle.storeStoreFence();
        return iterator;
    }

    @Override
    public boolean remove(Object element) {
        // Only the first occurrence within the view is removed.
        int index = this.indexOf(element);
        if (index >= 0) {
            this.remove(index);
            return true;
        }

        return false;
    }

    @Override
    public Object remove(int index) {
        this.checkForComodification();
        index += this.offset;
        ObservableStateList list = this.backingList;
        Object removed = list.remove(index);
        // size is decremented after the backing removal returns, and index is already shifted by
        // offset.
        --this.size;
        this.modCount = StateListSupport.modificationOf(list);
        return removed;
    }

    @Override
    public boolean removeAll(Collection elements) {
        boolean anyRemoved = false;
        boolean removed = false;

        // Each element of the collection removes at most one occurrence. A value present twice in
        // the view and once in the collection leaves one copy. The result is true if any removal
        // happened.
        for (Iterator iterator = elements.iterator(); iterator.hasNext(); anyRemoved |= removed) {
            removed = this.remove(iterator.next()) || removed;
        }

        return anyRemoved;
    }

    @Override
    public boolean retainAll(Collection elements) {
        this.checkForComodification();
        ObservableStateList list = this.backingList;
        int start = this.offset;
        int end = this.size + start;
        // The backing size before the update is kept so the number of removed elements can be
        // derived afterwards.
        int sizeBefore = list.size();

        // Retry the copy-on-write update until the record is committed
        boolean committed;
        do {
            int modification;
            PersistentListBase current;
            // The modification value and the persistent list are read together from the readable
            // record while holding the lock, so they belong to the same state.
            synchronized (StateListSupport.lock) {
                StateListRecord first = list.firstRecord;
                first.getClass();
                StateListRecord record = (StateListRecord) SnapshotSupport.readable(first);
                modification = record.modification;
                current = record.list;
            }

            current.getClass();
            PersistentListBuilder builder = current.builder();
            // retainAll runs on the sub-range of a builder copy, so the current persistent list
            // stays unchanged until a commit succeeds.
            builder.subList(start, end).retainAll(elements);
            PersistentListBase updated = builder.build();
            // If nothing was removed, the loop exits without committing.
            if (CollectionUtils.areEqual(updated, current)) {
                break;
            }

            StateListRecord first = list.firstRecord;
            first.getClass();
            SnapshotHandle snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                // The commit succeeds only if the record still carries the modification value read
                // above; otherwise the loop re-reads the record and recomputes.
                committed = StateListSupport.tryCommit((StateListRecord) SnapshotSupport.writableRecord(first, list, snapshot), modification, updated, true);
            }

            // The write is reported for each attempt, whether or not it committed.
            SnapshotSupport.notifyWrite(snapshot, list);
        } while (!committed);

        // The removed count comes from the change in backing size. For example, 10 before and 7
        // after shrink the view by 3. When nothing was removed, modCount is left as it was.
        int removedCount = sizeBefore - list.size();
        if (removedCount > 0) {
            this.modCount = StateListSupport.modificationOf(this.backingList);
            this.size -= removedCount;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object set(int index, Object element) {
        // The bounds check comes before the comodification check, and set never changes size.
        StateListSupport.checkIndex(index, this.size);
        this.checkForComodification();
        index += this.offset;
        ObservableStateList list = this.backingList;
        Object previous = list.set(index, element);
        this.modCount = StateListSupport.modificationOf(list);
        return previous;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // Bounds are relative to this view, with toIndex exclusive.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > this.size) {
            Checks.fail("fromIndex or toIndex are out of bounds");
        }

        this.checkForComodification();
        int offset = this.offset;
        // The nested view shares the backing list, with offsets added. For example, offset 2 and
        // subList(1, 3) give backing range 3 to 5. Writes through it are not reflected in this
        // view's size, and they make this view's next check fail.
        return new SubListView(this.backingList, fromIndex + offset, toIndex + offset);
    }

    @Override
    public Object[] toArray() {
        return MiscUtils.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return MiscUtils.toTypedArray(this, array);
    }

    @Override
    public void add(int index, Object element) {
        this.checkForComodification();
        // The element is inserted at the absolute position offset + index, and later backing
        // elements shift right.
        int position = this.offset + index;
        ObservableStateList list = this.backingList;
        list.add(position, element);
        ++this.size;
        this.modCount = StateListSupport.modificationOf(list);
    }

    @Override
    public boolean addAll(Collection elements) {
        // Appends by inserting at the view's current end.
        return this.addAll(this.size, elements);
    }
}
