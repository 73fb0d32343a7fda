/*
 * Orders folder ids by their folder names in first (id to name), ignoring case; ids without a
 * name come first.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;

public final class SortComparator implements Comparator<Object> {
   public final byte kind;
   public HashMap first;

   public SortComparator(byte kind) {
      this.kind = kind;
   }

   @Override
   public int compare(Object left, Object right) {
      String leftName = (String) first.get(left);
      String rightName = (String) first.get(right);
      if (leftName == null || rightName == null) {
         return leftName == rightName ? 0 : leftName == null ? -1 : 1;
      }
      return String.CASE_INSENSITIVE_ORDER.compare(leftName, rightName);
   }
}
