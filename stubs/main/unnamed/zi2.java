/*
 * Stand-in for Compose's packed-offset scaling (g(factor, offset)) that MultiStepSuspendLambda's
 * opCode 3 uses.
 */
package unnamed;

public final class zi2 {

   private zi2() {
   }

   public static long g(float factor, long offset) {
      float x = Float.intBitsToFloat((int) (offset >> 32)) * factor;
      float y = Float.intBitsToFloat((int) offset) * factor;
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }
}
