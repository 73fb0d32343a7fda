/*
 * The list iterator of a ListBuilder, handing every call on to the list's own iterator.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Wraps the list iterator that ArrayList hands out for a ListBuilder and forwards each of its nine
 * ListIterator calls unchanged, so moves, reads, remove, set and add act on the builder's own
 * backing list with the same cursor and the same exceptions.
 */
public final class ListBuilderIterator implements ListIterator<Object> {
   private final ListIterator<Object> delegate;

   /**
    * ListBuilder passes the iterator from super.listIterator(index), so the cursor starts at that
    * index.
    */
   ListBuilderIterator(ListIterator<Object> delegate) {
      this.delegate = delegate;
   }

   @Override
   public boolean hasNext() {
      return delegate.hasNext();
   }

   @Override
   public Object next() {
      return delegate.next();
   }

   @Override
   public boolean hasPrevious() {
      return delegate.hasPrevious();
   }

   @Override
   public Object previous() {
      return delegate.previous();
   }

   @Override
   public int nextIndex() {
      return delegate.nextIndex();
   }

   @Override
   public int previousIndex() {
      return delegate.previousIndex();
   }

   @Override
   public void remove() {
      delegate.remove();
   }

   @Override
   public void set(Object element) {
      delegate.set(element);
   }

   @Override
   public void add(Object element) {
      delegate.add(element);
   }
}
