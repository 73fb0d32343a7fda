/*
 * Stand-in for Compose UI's Velocity value class: two floats packed in a long (x in the upper
 * half).
 */
package unnamed;

public final class PackedVelocity {

   private PackedVelocity() {
   }

   public static float getX(long packed) {
      return Float.intBitsToFloat((int) (packed >> 32));
   }

   public static float getY(long packed) {
      return Float.intBitsToFloat((int) packed);
   }

   public static String toText(long packed) {
      return "(" + getX(packed) + ", " + getY(packed) + ") px/sec";
   }
}
