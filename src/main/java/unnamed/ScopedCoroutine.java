/*
 * A plain child scope for a block run in place (kotlinx's coroutineScope).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ScopedCoroutine extends ScopeCoroutine<Object> {

   public ScopedCoroutine(Continuation continuation, CoroutineContext context) {
      super(context, continuation);
   }
}
