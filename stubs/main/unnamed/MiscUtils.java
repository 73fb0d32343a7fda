/*
 * Kotlin's CollectionToArray in the form SubListView calls it, and (stand-in) CacheDrawScope's circle outline path.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.internal.CollectionToArray;

public final class MiscUtils {

   private MiscUtils() {
   }

   public static Object[] toArray(Collection<?> collection) {
      return CollectionToArray.toArray(collection);
   }

   public static Object[] toTypedArray(Collection<?> collection, Object[] array) {
      return CollectionToArray.toArray(collection, array);
   }

   public static OutlinePath circlePath(DrawCache cache, float radius) {
      throw new UnsupportedOperationException();
   }
}
