/*
 * Kotlin collection helpers in the form the code calls them: membership in any Iterable.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionFunctions {

   private CollectionFunctions() {
   }

   public static boolean contains(Iterable<?> items, Object element) {
      return CollectionsKt.contains((Iterable<Object>) items, element);
   }
}
