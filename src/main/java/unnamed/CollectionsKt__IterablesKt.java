/*
 * Kotlin's collectionSizeOrDefault under the name of the stdlib file part that holds it: the size
 * of a collection, or the fallback for any other iterable.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionsKt__IterablesKt {

   private CollectionsKt__IterablesKt() {
   }

   public static int collectionSizeOrDefault(Iterable<?> iterable, int fallback) {
      return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
   }
}
