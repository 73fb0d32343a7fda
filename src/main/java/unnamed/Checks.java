/*
 * Kotlin's require failures in the form the code calls them.
 */
package unnamed;

public final class Checks {

   private Checks() {
   }

   public static void illegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void fail(String message) {
      throw new IllegalArgumentException(message);
   }
}
