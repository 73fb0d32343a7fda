/*
 * The owner of RestartingContinuation: a suspend method call(index, value, continuation) that the
 * frame re-enters on resume. Nothing in the app implements it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface RestartableCall {
   Object call(int index, Object value, Continuation continuation);
}
