/*
 * A collector that passes every value on to downstream unchanged (kind 0, the only kind built).
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector(@JvmField val kind: Int) : FlowCollector<Any?> {
    @JvmField
    var downstream: FlowCollector<Any?>? = null

    override suspend fun emit(value: Any?) {
        downstream!!.emit(value)
    }
}
