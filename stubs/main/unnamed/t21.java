/*
 * Stand-in for Compose graphics' colour helper: I(argb) packs a 32-bit ARGB colour the way
 * Compose's Color(Long) does, into the upper half of a long.
 */
package unnamed;

public final class t21 {

   private t21() {
   }

   public static long I(long argb) {
      return (argb & 0xffffffffL) << 32;
   }
}
