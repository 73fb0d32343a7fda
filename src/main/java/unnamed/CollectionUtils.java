/*
 * Kotlin collection helpers in the form the code calls them: the size of an iterable with a
 * fallback, listOf for an array, and null-safe equality.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionUtils {

   private CollectionUtils() {
   }

   public static int sizeOrDefault(Iterable<?> iterable, int fallback) {
      return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
   }

   public static <T> List<T> listOf(T[] elements) {
      return CollectionsKt.listOf(elements);
   }

   public static boolean areEqual(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }
}
