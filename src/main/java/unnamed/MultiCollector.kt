/*
 * The collector of a drop-while operator: values are dropped while the suspend predicate action
 * holds; from the first value it rejects on, every value passes to downstream. state remembers,
 * for one collection, whether that point was reached. Kind 2 is the only kind built.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MultiCollector(@JvmField val kind: Int) : FlowCollector<Any?> {
    @JvmField
    var state: MutableRef? = null

    @JvmField
    var downstream: FlowCollector<Any?>? = null

    @JvmField
    var action: Function2<Any?, Any?, Any?>? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val matched = state!!
        if (matched.element == true) {
            downstream!!.emit(value)
            return
        }
        val predicate = action as suspend (Any?) -> Any?
        if (predicate(value) != true) {
            matched.element = true
            downstream!!.emit(value)
        }
    }
}
