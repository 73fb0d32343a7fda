/*
 * A continuation frame of a hand-written suspend method, on Kotlin's ContinuationImpl.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {

   public ContinuationBase(Continuation completion) {
      super(completion);
   }
}
