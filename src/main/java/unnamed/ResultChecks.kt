/*
 * Result helpers for Kotlin state machines: createFailure wraps a throwable as a FailureResult;
 * throwOnFailure rethrows the exception of a FailureResult or of a failed kotlin Result, and lets
 * any other value pass.
 */
package unnamed

object ResultChecks {

    fun createFailure(exception: Throwable): Any = FailureResult(exception)

    fun throwOnFailure(result: Any?) {
        if (result is FailureResult) {
            throw result.exception
        }
        ResultUtils.throwOnFailure(result)
    }
}
