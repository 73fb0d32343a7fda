/*
 * Stand-in for a Compose composition-local default whose value is not known; it stays null.
 */
package unnamed;

public final class ff2 {
   public static Object a;

   private ff2() {
   }
}
