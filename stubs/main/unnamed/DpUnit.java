/*
 * Stand-in for Compose's Dp helpers: a(value) boxes a dp value, here as a Float.
 */
package unnamed;

public final class DpUnit {

   private DpUnit() {
   }

   public static Object a(float value) {
      return Float.valueOf(value);
   }
}
