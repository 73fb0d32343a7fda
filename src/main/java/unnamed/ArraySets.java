/*
 * Kotlin's setOf for an array (ArraysKt.toSet) in the form the code calls it.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;

public final class ArraySets {

   private ArraySets() {
   }

   public static <T> Set<T> toSet(T[] elements) {
      return ArraysKt.toSet(elements);
   }
}
