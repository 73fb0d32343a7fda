/*
 * A coroutine mutex for state machines that pass their own continuation: lock suspends until the
 * mutex is free (giving COROUTINE_SUSPENDED when it must wait), unlock frees it. The continuation
 * is taken as an Object so that Kotlin callers see a plain function.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class CoroutineMutex {
   private final Mutex mutex = MutexKt.Mutex(false);

   public Object lock(Object continuation) {
      return mutex.lock(null, (Continuation) continuation);
   }

   public void unlock(Object owner) {
      mutex.unlock(owner);
   }
}
