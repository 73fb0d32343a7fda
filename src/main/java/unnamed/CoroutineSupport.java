/*
 * Starts a block in a scope coroutine without dispatching, as kotlinx's coroutineScope does: the
 * block's result when it finishes at once, or the suspended marker. Errors are always rethrown.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public final class CoroutineSupport {

   private CoroutineSupport() {
   }

   public static Object startUndispatchedOrReturn(Object coroutine, boolean alwaysRethrow, Object receiver, Object block) {
      return UndispatchedKt.startUndispatchedOrReturn((ScopeCoroutine) coroutine, receiver, (Function2) block);
   }
}
