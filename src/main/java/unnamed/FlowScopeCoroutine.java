/*
 * The scope a flow operator runs its children in (kotlinx's flow scope): a child cancelled because
 * the flow was cancelled does not cancel the scope, any other child failure does.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class FlowScopeCoroutine extends ScopeCoroutine<Object> {

   public FlowScopeCoroutine(Continuation continuation, CoroutineContext context) {
      super(context, continuation);
   }

   @Override
   public boolean childCancelled(Throwable cause) {
      if (cause instanceof ChildCancelledException) {
         return true;
      }
      return cancelImpl$kotlinx_coroutines_core(cause);
   }
}
