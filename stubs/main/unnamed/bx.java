/*
 * Stand-in for a Compose composition-local default made on demand; its value is not known, so
 * a() gives null.
 */
package unnamed;

public final class bx {

   private bx() {
   }

   public static Object a() {
      return null;
   }
}
