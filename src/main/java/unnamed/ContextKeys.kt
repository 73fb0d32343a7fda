/*
 * Keys of coroutine context elements: JOB finds a coroutine's Job.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object ContextKeys {
    @JvmField
    val JOB: CoroutineContext.Key<Job> = Job
}
