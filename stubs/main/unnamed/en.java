/*
 * Stand-in for a Compose foundation holder whose c animatable MultiStepSuspendLambda's opCode 6
 * animates. No stand-in path reaches it.
 */
package unnamed;

public final class en {
   public Object c;
}
