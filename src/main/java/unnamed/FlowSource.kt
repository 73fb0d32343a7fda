/*
 * A read-only view of a state flow that keeps the flow it shows in state.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class FlowSource<T>(@JvmField val state: StateFlow<T>) : StateFlow<T> by state
