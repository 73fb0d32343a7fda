/*
 * Implements several flow operators in one class, with the tag byte choosing which one collect
 * runs. Each branch casts delegate to its upstream and context to the operator's argument before
 * collecting. Tags 0 and 1 run an action after or before upstream, and 2 passes a caught upstream
 * failure to an action. Tag 3 and the default forward through wrapping collectors, 4 relays with
 * an early-abort path, and 5 combines an array of flows in a child scope. Both fields must hold
 * types that match the tag before collect is called, or the casts throw.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** One flow operator per tag; [delegate] is the upstream and [context] the operator's argument. */
class SuspendInvoker(@JvmField val tag: Byte) : DataFlow {
    @JvmField
    var delegate: Any? = null

    @JvmField
    var context: Any? = null

    override suspend fun collect(collector: DataCollector) {
        when (tag.toInt()) {
            0 -> {
                // runs the action once upstream has completed or failed
                val action = context as suspend (DataCollector, Throwable?) -> Unit
                try {
                    (delegate as DataFlow).collect(collector)
                } catch (error: Throwable) {
                    // On failure the action still sees the error through a collector that carries
                    // it, and the original error is always rethrown afterwards, so downstream
                    // still fails.
                    val failedCollector = ThrowingCollector()
                    failedCollector.thrown = error
                    FlowSupport.invokeSafely(failedCollector, action, error)
                    throw error
                }
                // On normal completion the action gets a collector bound to this coroutine's
                // context and a null error; the finally releases it even if the action throws.
                val safeCollector = ContextCollector(collector, coroutineContext)
                try {
                    action(safeCollector, null)
                } finally {
                    safeCollector.release()
                }
            }
            1 -> {
                // runs the action before upstream is collected
                val safeCollector = ContextCollector(collector, coroutineContext)
                try {
                    val action = context as suspend (DataCollector) -> Unit
                    action(safeCollector)
                } finally {
                    safeCollector.release()
                }
                (delegate as DataFlow).collect(collector)
            }
            2 -> {
                // hands an upstream failure to the action
                val error = FlowErrors.catchErrors(delegate as DataFlow, collector) as Throwable?
                if (error == null) {
                    // A null result means upstream finished without failure, so the action never
                    // runs.
                    return
                }
                val action = context as suspend (DataCollector, Throwable) -> Unit
                action(collector, error)
            }
            3 -> {
                // A fresh MutableRef is made on each collect call and shared with the forwarding
                // collector, so state kept between values belongs to one collection only.
                val flag = MutableRef()
                val upstream = delegate as DataFlow
                val predicate = context as Function2<Any?, Any?, Any?>
                val forwarding = MultiCollector(2)
                forwarding.state = flag
                forwarding.downstream = collector
                forwarding.action = predicate
                upstream.collect(forwarding)
            }
            4 -> {
                // Here the upstream must itself be a SuspendInvoker, not just any DataFlow.
                val upstream = delegate as SuspendInvoker
                val predicate = context as SuspendBlock
                val relay = RelayCollector(0)
                relay.action = predicate
                relay.downstream = collector
                try {
                    upstream.collect(relay)
                } catch (aborted: FlowAbortedException) {
                    // only the abort raised by this relay ends collection quietly
                    if (aborted.owner !== relay) {
                        throw aborted
                    }
                    FlowSupport.ensureActive(coroutineContext)
                }
            }
            5 -> {
                val flows = delegate as Array<DataFlow>
                val transform = context as CombineTransform
                val emitter = CombineEmitter(null, transform)
                val block = CombineBlock(flows, emitter, collector, null)
                // Suspends the caller while the combine block runs in a scope coroutine started
                // without dispatch; if it finishes without suspending, Unit is returned at once.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = FlowScopeCoroutine(continuation, continuation.context)
                    val result = CoroutineSupport.startUndispatchedOrReturn(scope, true, scope, block)
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }
            else -> {
                val upstream = delegate as DataFlow
                val action = context as TransformAction
                // The default branch builds its relay with kind 3, where tag 4 uses kind 0; values
                // pass through the TransformAction on their way to the collector.
                val relay = RelayCollector(3)
                relay.downstream = collector
                relay.action = action
                upstream.collect(relay)
            }
        }
    }
}
