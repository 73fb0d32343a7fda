/*
 * Stand-in for another R8-merged library class, whose presets VariantDispatcher's companion holds;
 * nothing reads them.
 */
package unnamed;

public final class MinFloatPair {

   public MinFloatPair(byte kind) {
   }
}
