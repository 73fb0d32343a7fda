/*
 * Stand-in for a Compose foundation owner whose r.a() gives the flow MultiStepSuspendLambda's
 * opCode 2 collects. No stand-in path reaches it.
 */
package unnamed;

public final class w7 {
   public Source r;

   public interface Source {

      Stream a();
   }

   public interface Stream {

      Object a(Object collector, Object continuation);
   }
}
