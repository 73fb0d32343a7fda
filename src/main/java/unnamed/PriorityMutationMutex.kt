/*
 * Runs one mutation at a time, like MutationMutex; replaceCurrent makes a new mutation the
 * current one, refusing it if the running one has a higher priority and cancelling the one it
 * replaces.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

class PriorityMutationMutex {
    @JvmField
    val currentMutation = AtomicReference<Any?>(null)

    @JvmField
    val lock = CoroutineMutex()

    fun replaceCurrent(mutation: PriorityMutation) {
        while (true) {
            val previous = currentMutation.get() as PriorityMutation?
            if (previous != null && mutation.priority < previous.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (currentMutation.compareAndSet(previous, mutation)) {
                previous?.job?.cancel(null)
                return
            }
        }
    }
}
