/*
 * Kotlin's list plus element: a new list with the element appended.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListOps {

   private ListOps() {
   }

   public static <T> List<T> plus(List<? extends T> list, T element) {
      return CollectionsKt.plus(list, element);
   }
}
