/*
 * Holds the int it is built with. BiometricGate keeps two of them, its event and result slots,
 * which nothing reads.
 */
package unnamed;

public final class ji1 {
   public final int a;

   public ji1(int a) {
      this.a = a;
   }
}
