/*
 * The collector of an operator on a shared flow: each value goes on to downstream, with state
 * belonging to this one collection (kind 7, the only kind built).
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChainedCollector(@JvmField val kind: Int) : FlowCollector<Any?> {
    @JvmField
    var state: CollectState? = null

    @JvmField
    var downstream: FlowCollector<Any?>? = null

    override suspend fun emit(value: Any?) {
        downstream!!.emit(value)
    }
}
