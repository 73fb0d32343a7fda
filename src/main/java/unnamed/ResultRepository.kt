/*
 * Loads a result for a boolean flag, in the compiled form of a suspend function (explicit
 * continuation, COROUTINE_SUSPENDED when it suspends); action gives the error code of a failed
 * load. RetryingSuspendLambda runs it.
 */
package unnamed

interface ResultRepository {
    fun load(flag: Boolean, action: ErrorCodeLambda, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}
