/*
 * The body of a combine, run in its own scope: it collects every flow and hands each new set of
 * latest values to the emitter, through kotlinx's combine. The completion slot of the compiled
 * lambda is not used: this runs as a plain suspend function.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class CombineBlock(
    @JvmField val flows: Array<DataFlow>,
    @JvmField val emitter: CombineEmitter,
    @JvmField val collector: DataCollector,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Unit> {
            FlowInternals.combineInternal(collector, flows, { arrayOfNulls<Any?>(flows.size) }, emitter, it)
        }
    }
}
