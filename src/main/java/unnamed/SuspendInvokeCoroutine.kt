/*
 * Suspending call that forwards straight to the target's e().
 */
package unnamed

class SuspendInvokeCoroutine(
    private val target: ho1,
    private val kind: Byte,
) {
    suspend operator fun invoke() {
        target.e()
    }
}
