/*
 * Kotlin collection helpers in the form the code calls them: membership in any Iterable, last.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionFunctions {

   private CollectionFunctions() {
   }

   public static boolean contains(Iterable<?> items, Object element) {
      return CollectionsKt.contains((Iterable<Object>) items, element);
   }

   public static Object last(List<?> list) {
      return CollectionsKt.last(list);
   }
}
