/*
 * Base of the hand-written Kotlin suspend lambdas. A subclass makes its started copy in create
 * and runs its state machine in invokeSuspend. When a callee resumes it, the resume goes through
 * a real continuation frame on the lambda's dispatcher, which runs invokeSuspend again and hands
 * a finished result to the completion.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted

abstract class SuspendLambdaBase(
    @JvmField val arity: Int,
    completion: kotlin.coroutines.Continuation<*>?,
) : kotlin.coroutines.Continuation<Any?> {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val completion: kotlin.coroutines.Continuation<Any?>? = completion as kotlin.coroutines.Continuation<Any?>?

    private var frame: ContinuationFrame? = null

    abstract fun create(completion: kotlin.coroutines.Continuation<*>?, value: Any?): kotlin.coroutines.Continuation<Unit>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val current = frame ?: ContinuationFrame(completion, this).also { frame = it }
        current.intercepted().resumeWith(result)
    }
}
