/*
 * The target of SuspendInvokeCoroutine: one suspend operation e.
 */
package unnamed

interface ho1 {
    suspend fun e()
}
