/*
 * The marker a suspending call returns when it has suspended, under its shrunk name.
 */
package unnamed

object fw {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
