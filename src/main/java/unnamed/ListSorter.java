/*
 * Kotlin's sortedWith in the form the code calls it.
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
}
