/*
 * Stand-in for Compose's Alignment.Horizontal: a bias from -1 (start) to 1 (end).
 */
package unnamed;

public final class HorizontalAlignment {
   public final float bias;

   public HorizontalAlignment(float bias) {
      this.bias = bias;
   }

   int align(int size, int space, boolean rtl) {
      return Math.round((space - size) * (1f + (rtl ? -bias : bias)) / 2f);
   }
}
