/*
 * A continuation frame under its shrunk name: s is invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class yu extends ContinuationImpl {

   public yu(Continuation completion) {
      super(completion);
   }

   public abstract Object s(Object result);

   @Override
   protected final Object invokeSuspend(Object result) {
      return s(result);
   }
}
