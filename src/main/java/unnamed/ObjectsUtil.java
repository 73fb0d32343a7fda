/*
 * Kotlin's buildList in the form the code calls it: a new ListBuilder, and build, which hands the
 * filled builder back as the list.
 */
package unnamed;

public final class ObjectsUtil {

   private ObjectsUtil() {
   }

   public static ListBuilder newListBuilder() {
      return new ListBuilder();
   }

   public static ListBuilder build(ListBuilder builder) {
      return builder;
   }
}
