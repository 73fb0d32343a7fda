/*
 * The read-only view that the app container hands out for its mutable states (see FlowSource).
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

class StateFlowView<T>(state: StateFlow<T>) : FlowSource<T>(state)
