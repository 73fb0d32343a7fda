/*
 * Kotlin's sortedWith and getOrNull in the form the code calls them.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListSorter {

   private ListSorter() {
   }

   public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
      return CollectionsKt.sortedWith(items, comparator);
   }

   /** The element at index, or null past either end. */
   public static <T> T elementAt(int index, List<? extends T> items) {
      return CollectionsKt.getOrNull(items, index);
   }
}
