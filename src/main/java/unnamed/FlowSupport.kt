/*
 * Flow helpers in the form SuspendInvoker calls them: run a completion action so that its own
 * failure keeps the upstream cause as suppressed, and check that the collecting coroutine is
 * still active.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

object FlowSupport {

    suspend fun invokeSafely(collector: DataCollector, action: suspend (DataCollector, Throwable?) -> Unit, cause: Throwable?) {
        try {
            action(collector, cause)
        } catch (e: Throwable) {
            if (cause != null && cause !== e) {
                e.addSuppressed(cause)
            }
            throw e
        }
    }

    fun ensureActive(context: CoroutineContext) {
        context.ensureActive()
    }
}
