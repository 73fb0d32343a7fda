/*
 * The body SuspendRunner.runBlock runs in its child scope: the runner's block, with that scope as
 * receiver. The completion slot of the compiled lambda is not used: this runs as a plain suspend
 * function.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TaggedTask(
    @JvmField val owner: SuspendRunner,
    @JvmField val block: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (block as suspend (Any?) -> Any?)(scope)
    }
}
