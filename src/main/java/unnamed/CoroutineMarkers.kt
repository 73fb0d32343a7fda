/*
 * The marker a suspending call returns when it has suspended.
 */
package unnamed

object CoroutineMarkers {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
