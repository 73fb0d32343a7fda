/*
 * Collects a flow into a collector and gives back the exception the upstream failed with, or null
 * when it completed; a failure of the collector itself is rethrown.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object FlowErrors {

    suspend fun catchErrors(flow: DataFlow, collector: DataCollector): Any? =
        suspendCoroutineUninterceptedOrReturn { FlowInternals.catchImpl(flow, collector, it) }
}
