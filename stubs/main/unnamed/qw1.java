/*
 * Stand-in for a Compose foundation node whose U target MultiStepSuspendLambda's opCode 3 flings
 * (c(velocity, flag, continuation)). No stand-in path reaches it.
 */
package unnamed;

public final class qw1 {
   public Target U;

   public interface Target {

      Object c(long velocity, boolean flag, Object continuation);
   }
}
