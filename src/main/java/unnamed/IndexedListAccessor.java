/*
 * Function that takes a numeric index and looks it up in a list, and always returns null. The list
 * field must be assigned before the first call.
 */
package unnamed;

import java.util.List;

public final class IndexedListAccessor implements UnaryFunction {
      public List list;
      public final byte variant;

      public IndexedListAccessor(byte variant) {
            this.variant = variant;
      }

      // Every variant only reads the element at the given index; the element itself is discarded.
      @Override
      public final Object invoke(Object index) {
            // All eight branches run the same lookup, so the variant chosen at construction never
            // changes the outcome.
            switch (this.variant) {
                  case 0:
                        // intValue narrows the index, so a Long of 4294967297 reads element 1. A
                        // non-Number index throws ClassCastException, and an out-of-range one
                        // makes the list throw.
                        this.list.get(((Number) index).intValue());
                        return null;
                  case 1:
                        this.list.get(((Number) index).intValue());
                        return null;
                  case 2:
                        this.list.get(((Number) index).intValue());
                        return null;
                  case 3:
                        this.list.get(((Number) index).intValue());
                        return null;
                  case 4:
                        this.list.get(((Number) index).intValue());
                        return null;
                  case 5:
                        this.list.get(((Number) index).intValue());
                        return null;
                  case 6:
                        this.list.get(((Number) index).intValue());
                        return null;
                  default:
                        this.list.get(((Number) index).intValue());
                        return null;
            }
      }
}
