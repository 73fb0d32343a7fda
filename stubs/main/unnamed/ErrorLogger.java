/*
 * Stand-in for another R8-merged library class, one preset of which VariantDispatcher's companion
 * holds; nothing reads it.
 */
package unnamed;

public final class ErrorLogger {

   public ErrorLogger(byte kind) {
   }
}
