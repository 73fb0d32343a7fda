/*
 * Kotlin's toList and toMutableList under the name of the stdlib file part that holds them. The
 * mutable copy is an ArrayList.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionsKt___CollectionsKt {

   private CollectionsKt___CollectionsKt() {
   }

   public static <T> List<T> toList(Iterable<? extends T> iterable) {
      return CollectionsKt.toList(iterable);
   }

   public static <T> List<T> toMutableList(Iterable<? extends T> iterable) {
      return CollectionsKt.toMutableList(iterable);
   }
}
