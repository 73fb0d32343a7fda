/*
 * Base of the hand-written Java suspend lambdas, on Kotlin's own SuspendLambda. Subclasses declare
 * create with the completion first; the real create(value, completion) hands on to it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {

   public SuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   public abstract Continuation create(Continuation completion, Object value);

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return create(completion, value);
   }

   @Override
   public abstract Object invokeSuspend(Object result);
}
