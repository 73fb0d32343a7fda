/*
 * The target of SuspendInvokeCoroutine: one suspend operation, run.
 */
package unnamed

interface SuspendOperation {
    suspend fun run()
}
