/*
 * Kotlin's filterNotNull for an array under its R8 name e0, into an ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public final class ArraysKt {

   private ArraysKt() {
   }

   public static <T> ArrayList<T> e0(T[] elements) {
      return kotlin.collections.ArraysKt.filterNotNullTo(elements, new ArrayList<T>());
   }
}
