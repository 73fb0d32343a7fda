/*
 * A flow collector under its shrunk name: n(value, continuation) is emit in its compiled form, so
 * Java collectors declare only n.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

interface ub0 : FlowCollector<Any?> {

    fun n(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any?

    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { n(value, it) }
    }
}
