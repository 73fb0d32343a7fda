/*
 * Suspending call that forwards straight to the target's run().
 */
package unnamed

class SuspendInvokeCoroutine(
    private val target: SuspendOperation,
    private val kind: Byte,
) {
    suspend operator fun invoke() {
        target.run()
    }
}
