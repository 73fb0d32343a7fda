/*
 * Merged suspend blocks chosen by kind: settings-store edits and flow predicates. No kind has a
 * body in this part of the app yet, so running one fails.
 */
package unnamed

class SuspendBlock(
    @JvmField val arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        throw IllegalStateException("no suspend block of kind $kind")
    }
}
