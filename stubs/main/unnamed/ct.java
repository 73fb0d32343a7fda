/*
 * Stand-in for kotlinx's Flow.first(predicate) in the form MultiStepSuspendLambda's opCode 8 calls
 * it (s(flow, predicate, continuation)). No stand-in path reaches it.
 */
package unnamed;

public final class ct {

   private ct() {
   }

   public static Object s(Object flow, Object predicate, Object continuation) {
      throw new UnsupportedOperationException("the stand-in has no recomposer");
   }
}
