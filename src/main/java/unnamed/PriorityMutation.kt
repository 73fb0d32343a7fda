/*
 * A running mutation of a PriorityMutationMutex: its priority and the job that runs it.
 */
package unnamed

import kotlinx.coroutines.Job

class PriorityMutation(@JvmField val priority: MutationPriority, @JvmField val job: Job)
