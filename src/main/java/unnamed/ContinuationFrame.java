/*
 * The real continuation frame behind a SuspendLambdaBase: resuming it runs the owner's state
 * machine, and the frame passes a finished result or failure on to the completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ContinuationFrame extends ContinuationImpl {
   private final SuspendLambdaBase owner;

   ContinuationFrame(Continuation<Object> completion, SuspendLambdaBase owner) {
      super(completion);
      this.owner = owner;
   }

   @Override
   protected Object invokeSuspend(Object result) {
      return owner.invokeSuspend(result);
   }
}
