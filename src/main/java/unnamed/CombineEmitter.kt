/*
 * Emits, for each set of latest values of the combined flows, what the combine transform makes of
 * them. The completion slot of the compiled lambda is not used: this runs as a plain suspend
 * function.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CombineEmitter(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val transform: CombineTransform,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val combined = when (values.size) {
            2 -> (transform as suspend (Any?, Any?) -> Any?)(values[0], values[1])
            3 -> (transform as suspend (Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2])
            else -> throw IllegalArgumentException("combine of ${values.size} flows")
        }
        collector.emit(combined)
    }
}
