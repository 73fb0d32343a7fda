/*
 * Stand-in for Compose's PaddingValues(horizontal, vertical) with defaults: bit 1 of the mask
 * leaves the horizontal padding at 0, bit 2 the vertical one.
 */
package unnamed;

public final class e50 {

   private e50() {
   }

   public static wg1 f(float horizontal, float vertical, int defaults) {
      if ((defaults & 1) != 0) {
         horizontal = 0.0F;
      }
      if ((defaults & 2) != 0) {
         vertical = 0.0F;
      }
      return new wg1(horizontal, vertical, horizontal, vertical);
   }
}
