/*
 * Stand-in for Compose graphics' colour helper: I(argb) packs a 32-bit ARGB colour the way
 * Compose's Color(Long) does, into the upper half of a long. Also Compose foundation's arrangement
 * placement helpers: o0 packs children from the start, p0 packs them against the end, and
 * placeCenter, placeSpaceBetween and placeSpaceEvenly share the free space; reverse walks the
 * children from the last.
 */
package unnamed;

public final class t21 {

   private t21() {
   }

   public static long I(long argb) {
      return (argb & 0xffffffffL) << 32;
   }

   public static void o0(int[] sizes, int[] outPositions, boolean reverse) {
      place(0f, 0f, sizes, outPositions, reverse);
   }

   public static void p0(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      place(totalSize - sum(sizes), 0f, sizes, outPositions, reverse);
   }

   public static void placeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      place((totalSize - sum(sizes)) / 2f, 0f, sizes, outPositions, reverse);
   }

   public static void placeSpaceBetween(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      float gap = (totalSize - sum(sizes)) / (float) Math.max(sizes.length - 1, 1);
      place(reverse && sizes.length == 1 ? gap : 0f, gap, sizes, outPositions, reverse);
   }

   public static void placeSpaceEvenly(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      float gap = (totalSize - sum(sizes)) / (float) (sizes.length + 1);
      place(gap, gap, sizes, outPositions, reverse);
   }

   private static int sum(int[] sizes) {
      int total = 0;
      for (int size : sizes) {
         total += size;
      }
      return total;
   }

   /** Each child at the rounded running position, which starts at start and adds size and gap. */
   private static void place(float start, float gap, int[] sizes, int[] outPositions, boolean reverse) {
      float current = start;
      for (int step = 0; step < sizes.length; step++) {
         int index = reverse ? sizes.length - 1 - step : step;
         outPositions[index] = Math.round(current);
         current += sizes[index] + gap;
      }
   }
}
