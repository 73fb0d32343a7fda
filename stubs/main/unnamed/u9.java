/*
 * Stand-in for Compose's Animatable and its animateTo (a(animatable, target, listener,
 * continuation, mask)) that MultiStepSuspendLambda's opCode 6 calls. No stand-in path reaches it.
 */
package unnamed;

public final class u9 {

   public static Object a(u9 animatable, float target, ne2 listener, Object continuation, int mask) {
      throw new UnsupportedOperationException("Compose animations are not part of the stand-in");
   }
}
