/*
 * Stand-in for a Compose context default. What it held is not known, so it stays null.
 */
package unnamed;

public final class tz {
   public static Object f;

   private tz() {
   }
}
