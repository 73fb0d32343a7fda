/*
 * The collector of two flow operators. Kind 0 (take-while) passes values on while the suspend
 * predicate action holds and aborts the collection at the first one it rejects; kind 3
 * (transform) hands each value with downstream to the TransformAction in action.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RelayCollector(@JvmField val kind: Int) : FlowCollector<Any?> {
    @JvmField
    var action: Any? = null

    @JvmField
    var downstream: FlowCollector<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val predicate = action as suspend (Any?) -> Any?
            if (predicate(value) == true) {
                downstream!!.emit(value)
            } else {
                throw FlowAbortedException(this)
            }
        } else {
            (action as TransformAction)(downstream!!, value)
        }
    }
}
