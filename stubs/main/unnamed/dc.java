/*
 * Stand-in for a Compose foundation holder whose c flow MultiStepSuspendLambda's opCodes 4 and 5
 * collect (d(collector, continuation)). No stand-in path reaches it.
 */
package unnamed;

public final class dc {
   public Stream c;

   public interface Stream {

      Object d(Object collector, Object continuation);
   }
}
