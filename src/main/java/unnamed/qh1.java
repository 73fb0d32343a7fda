/*
 * The owner of RestartingContinuation: a suspend method f(index, value, continuation) that the
 * frame re-enters on resume. Nothing in the app implements it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface qh1 {
   Object f(int index, Object value, Continuation continuation);
}
