/*
 * Stand-in for Compose's ProduceStateScope implementation: the receiver of a produceState
 * producer, writing into the state produceState returns and running in the effect's scope.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ValueProducerScope(
    @JvmField val backingState: MutableValue,
    scope: CoroutineScope,
) : ProduceStateScope<Any?>, CoroutineScope by scope {

    override var value: Any?
        get() = backingState.value
        set(value) {
            backingState.value = value
        }

    override fun component1(): Any? = backingState.component1()

    override fun component2(): (Any?) -> Unit = backingState.component2()

    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}
