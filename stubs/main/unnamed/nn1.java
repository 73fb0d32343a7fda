/*
 * Stand-in for Compose's TextRange(start, end): both ends packed into one long.
 */
package unnamed;

public final class nn1 {

   private nn1() {
   }

   public static long b(int start, int end) {
      return ((long) start << 32) | (end & 0xffffffffL);
   }
}
