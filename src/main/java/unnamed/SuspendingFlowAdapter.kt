/*
 * A Flow whose collect behaviour depends on variant, with target holding its source. Variant 0
 * expects an upstream Flow, 1 a suspend block to run as a flow, and any other value a SharedFlow.
 * A target of the wrong type fails with ClassCastException, and an unset one fails on first
 * access.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow

class SuspendingFlowAdapter(val variant: Byte) : Flow<Any?> {
    /**
     * Must be assigned before collect.
     */
    lateinit var target: Any

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant.toInt()) {
            // Collects the upstream flow through a collector that forwards to the downstream one.
            0 -> (target as Flow<Any?>).collect(ForwardingCollector(0).apply { downstream = collector })
            // Runs the stored block against a safe collector wrapping the downstream one.
            1 -> flow(target as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            // A shared flow never completes, so this branch never returns normally.
            else -> {
                // Each collect call gets its own fresh CollectState.
                val state = CollectState()
                val chained = ChainedCollector(7)
                chained.state = state
                chained.downstream = collector
                (target as SharedFlow<Any?>).collect(chained)
            }
        }
    }
}
