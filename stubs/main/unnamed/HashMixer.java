/*
 * Stand-in for R8's outlined hash steps (acc + hash of v) * m, as StyleSpec.hashCode calls them.
 */
package unnamed;

public final class HashMixer {

   private HashMixer() {
   }

   public static int mixFloat(float value, int accumulator, int multiplier) {
      return (accumulator + Float.hashCode(value)) * multiplier;
   }

   public static int mixByte(byte value, int accumulator, int multiplier) {
      return (accumulator + value) * multiplier;
   }
}
