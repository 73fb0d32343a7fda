/*
 * Stand-in for a Compose foundation scroll internal that MultiStepSuspendLambda's opCode 0 hands
 * back: b.e holds the flag it sets. No stand-in path reaches it.
 */
package unnamed;

public final class a71 {
   public Holder b;

   public static final class Holder {
      public Object e;
   }
}
