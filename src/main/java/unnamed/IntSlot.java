/*
 * Holds the int it is built with. BiometricGate keeps two of them, its event and result slots,
 * which nothing reads.
 */
package unnamed;

public final class IntSlot {
   public final int value;

   public IntSlot(int value) {
      this.value = value;
   }
}
