/*
 * Stand-in for Compose's Dp helpers: a(value) boxes a dp value, here as a Float; equals and toString.
 */
package unnamed;

public final class DpUnit {

   private DpUnit() {
   }

   public static Object a(float value) {
      return Float.valueOf(value);
   }

   public static boolean areEqual(float a, float b) {
      return Float.compare(a, b) == 0;
   }

   public static String format(float value) {
      return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
   }
}
