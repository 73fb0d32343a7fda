/*
 * Stand-in for a Compose foundation fling event that MultiStepSuspendLambda's opCode 3 reads: a (a
 * packed velocity) and b (reverse). No stand-in path reaches it.
 */
package unnamed;

public final class v30 {
   public long a;
   public boolean b;
}
