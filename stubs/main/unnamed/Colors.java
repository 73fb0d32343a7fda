/*
 * Stand-in for Compose's Color values: packed colours with the ARGB value in the upper 32 bits;
 * 0 and 16 (Color.Unspecified) mean no colour.
 */
package unnamed;

public final class Colors {
   public static final long black = 0xFF000000L << 32;
   public static final long white = 0xFFFFFFFFL << 32;

   private Colors() {
   }

   public static long withAlpha(float alpha, long color) {
      long argb = color >>> 32;
      return ((long) Math.round(alpha * 255f) << 24 | argb & 0xFFFFFFL) << 32;
   }

   static boolean isSpecified(long color) {
      return color != 0L && color != 16L;
   }

   static int argb(long color) {
      return (int) (color >>> 32);
   }
}
