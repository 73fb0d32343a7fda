/*
 * The state error of a coroutine resumed before it was invoked, under its shrunk name.
 */
package unnamed;

public final class ge {

   private ge() {
   }

   public static void h(String message) {
      throw new IllegalStateException(message);
   }
}
