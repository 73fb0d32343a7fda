/*
 * Stand-in for the R8-merged iterator of AndroidX core's ViewGroup.children (kind 9): the children
 * of source in order.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Iterator;

public final class IndexedIterator implements Iterator<Object> {
   public final byte kind;
   public ViewGroup source;
   private int index;

   public IndexedIterator(byte kind) {
      this.kind = kind;
   }

   @Override
   public boolean hasNext() {
      return index < source.getChildCount();
   }

   @Override
   public Object next() {
      return source.getChildAt(index++);
   }
}
