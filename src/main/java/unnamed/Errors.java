/*
 * Kotlin's check and require failures in the form the code calls them.
 */
package unnamed;

public final class Errors {

   private Errors() {
   }

   public static void illegalState(String message) {
      throw new IllegalStateException(message);
   }

   public static void throwIllegalArgument(Object value, String message) {
      throw new IllegalArgumentException(message + value);
   }
}
