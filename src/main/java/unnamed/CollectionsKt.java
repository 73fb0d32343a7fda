/*
 * Kotlin collection helpers under their R8 names, as MediaSuspendLambda calls them: z0 toSet, Z
 * distinct, and i0 joinToString with only the separator given (the mask marks the rest defaulted).
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class CollectionsKt {

   private CollectionsKt() {
   }

   public static <T> Set<T> z0(Iterable<? extends T> items) {
      return kotlin.collections.CollectionsKt.toSet(items);
   }

   public static <T> List<T> Z(Iterable<? extends T> items) {
      return kotlin.collections.CollectionsKt.distinct(items);
   }

   public static String i0(Iterable<?> items, CharSequence separator, Object prefix, Object postfix, Object transform, int defaults) {
      return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
   }
}
