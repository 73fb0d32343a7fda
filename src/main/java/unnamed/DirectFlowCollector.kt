/*
 * A flow collector that a state machine can call with its own continuation: emitDirect(value,
 * continuation) is emit in its compiled form, so Java collectors declare only emitDirect.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

interface DirectFlowCollector : FlowCollector<Any?> {

    fun emitDirect(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any?

    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { emitDirect(value, it) }
    }
}
