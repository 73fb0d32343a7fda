/*
 * The vault's coroutine locks under the app's names: LockObject is a mutex (the migration lock) and
 * SessionState a semaphore (the decode permits).
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

class LockObject : Mutex by Mutex()

class SessionState(permits: Int) : Semaphore by Semaphore(permits)

/** How a vault image is decoded in full: its longer side at most maxSize pixels. */
class DecodeOptions {
    @JvmField
    var maxSize: Int = 0
}
