/*
 * Runs a block in a scoped child coroutine and marks the runner as busy for that span, and fans
 * batch events out to listeners. runBlock sets running, starts the block without dispatch and
 * clears the flag once the block completes, fails or is cancelled.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class SuspendRunner(
    @JvmField val owner: RunnerOwner,
    @JvmField val action: Function2<Any?, Any?, Any?>,
    @JvmField var listener: RunnerListener?,
) {

    @JvmField
    var running = false

    @JvmField
    val channels: TaggedHolder = TaggedHolder(10).also {
        it.first = ToggleState(true)
        it.second = ToggleState(true)
    }

    suspend fun runBlock(block: Function2<Any?, Any?, Any?>) {
        running = true
        val task = TaggedTask(this, block, null, 28)
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val coroutine = ScopedCoroutine(continuation, continuation.context)
                CoroutineSupport.startUndispatchedOrReturn(coroutine, true, coroutine, task)
            }
        } finally {
            running = false
        }
    }

    companion object {

        @JvmStatic
        fun notifyListeners(batch: EventBatch) {
            val listeners = batch.listeners
            val size = listeners.size
            // Every entry must be a BatchListener or the cast throws, and listeners earlier in the
            // list will already have been called by then.
            for (i in 0 until size) {
                (listeners[i] as BatchListener).onEvent()
            }
        }

    }

}
