/*
 * The steps of a data class's hashCode: add the field's hash to the running hash, then multiply by
 * the multiplier (31 in every caller).
 */
package unnamed;

public final class StringFormat {

   private StringFormat() {
   }

   public static int mixLongHash(long value, int hash, int multiplier) {
      return (hash + Long.hashCode(value)) * multiplier;
   }

   public static int mixIntHash(int value, int hash, int multiplier) {
      return (hash + value) * multiplier;
   }
}
