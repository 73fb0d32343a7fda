/*
 * Stand-in for Compose graphics' colour helper: I(argb) packs a 32-bit ARGB colour the way
 * Compose's Color(Long) does, into the upper half of a long. Also Compose foundation's arrangement
 * placement helpers: o0 packs children from the start, p0 packs them against the end; reverse
 * walks the children from the last.
 */
package unnamed;

public final class t21 {

   private t21() {
   }

   public static long I(long argb) {
      return (argb & 0xffffffffL) << 32;
   }

   public static void o0(int[] sizes, int[] outPositions, boolean reverse) {
      int current = 0;
      for (int step = 0; step < sizes.length; step++) {
         int index = reverse ? sizes.length - 1 - step : step;
         outPositions[index] = current;
         current += sizes[index];
      }
   }

   public static void p0(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      int current = totalSize;
      for (int size : sizes) {
         current -= size;
      }
      for (int step = 0; step < sizes.length; step++) {
         int index = reverse ? sizes.length - 1 - step : step;
         outPositions[index] = current;
         current += sizes[index];
      }
   }
}
