/*
 * Stand-in for Compose UI's ContentScale helper computeFillMinDimension: the smaller of the width
 * and height ratios of dstSize to srcSize, each size packed as two floats (width high, height low).
 */
package unnamed;

public final class SizeRatios {

   private SizeRatios() {
   }

   public static float fillMinDimension(long srcSize, long dstSize) {
      float widthScale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
      float heightScale = Float.intBitsToFloat((int) dstSize) / Float.intBitsToFloat((int) srcSize);
      return Math.min(widthScale, heightScale);
   }
}
