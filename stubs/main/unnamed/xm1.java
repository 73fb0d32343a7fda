/*
 * Stand-in for the R8-merged Compose collector (kind 13 around e) that MultiStepSuspendLambda's
 * opCode 4 builds. No stand-in path reaches it.
 */
package unnamed;

public final class xm1 {
   public final int kind;
   public Object e;

   public xm1(int kind) {
      this.kind = kind;
   }
}
