/*
 * Stand-in for the R8-merged predicate lambda (recomposer state is shut down) that
 * MultiStepSuspendLambda's opCode 8 builds. No stand-in path reaches it.
 */
package unnamed;

public final class od {
   public final int kind;
   public final Object captured;

   public od(int kind, Object captured, int mask) {
      this.kind = kind;
      this.captured = captured;
   }
}
