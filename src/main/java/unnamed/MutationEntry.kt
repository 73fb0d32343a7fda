/*
 * A running mutation of a MutationMutex: its priority and the job that runs it.
 */
package unnamed

import kotlinx.coroutines.Job

class MutationEntry {
    lateinit var priority: MutationPriority
    lateinit var job: Job
}
