/*
 * Runs one mutation at a time: currentMutation is the running one, lock is held while it runs.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class MutationMutex {
    @JvmField
    val currentMutation = AtomicReference<Any?>(null)

    @JvmField
    val lock = CoroutineMutex()
}
