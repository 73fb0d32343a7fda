/*
 * Stand-in for androidx.collection's binary search over the first size sorted keys.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayUtils {

   private ArrayUtils() {
   }

   public static int binarySearch(long[] keys, int size, long key) {
      return Arrays.binarySearch(keys, 0, size, key);
   }
}
