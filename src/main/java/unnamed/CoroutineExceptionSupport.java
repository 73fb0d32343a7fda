/*
 * Hands an uncaught coroutine failure to the context's exception handler, or to the platform's
 * when the context has none (kotlinx's handleCoroutineException).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CoroutineExceptionSupport {

   private CoroutineExceptionSupport() {
   }

   public static void handle(CoroutineContext context, Throwable exception) {
      CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
   }
}
