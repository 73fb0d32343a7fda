/*
 * The main screen's long-running task as the screens show it: activeTask holds the copy's progress
 * (a done and total pair) while a copy runs, null otherwise.
 */
package unnamed

import androidx.compose.runtime.MutableState

class GalleryState(@JvmField val activeTask: MutableState<Any?>)

/** What MediaDedupeCoroutine's request job (kind 0) hands its requests to; nothing in the app makes one. */
interface RequestProcessor

/**
 * Processes one request of MediaDedupeCoroutine's kind 0 (no caller in the app; what it did is not
 * known), so it only refuses.
 */
@Suppress("UNUSED_PARAMETER")
class ProcessRequestTask(
    request: Any,
    processor: RequestProcessor,
    primary: MutableState<Any?>,
    secondary: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
    kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit =
        throw UnsupportedOperationException("request processing is not part of the app")
}

typealias TaskCallback = CallbackLambda
