/*
 * Runs repository.load for a Boolean flag and pairs the LoadResult it returns with that flag
 * through FlaggedLoadResult. label records progress: 0 before loading, 1 while load is suspended,
 * and 2 while action is computing an error code. Any Throwable from load, whether thrown at once or
 * delivered on resume, is stored in failure. It then becomes a LoadFailure carrying the Int that
 * action produces.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Loads a result from [repository] for a flag. If loading fails, [action] is asked for a code
 * and the error is wrapped with it. Returns the result paired with the flag.
 */
class RetryingSuspendLambda(
    @JvmField val repository: ResultRepository,
    @JvmField val action: ErrorCodeLambda,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Kept across the state-2 suspension so that the resumed run can build the LoadFailure with
     * the same error.
     */
    @JvmField var failure: Throwable? = null
    @JvmField var label: Byte = 0
    /**
     * Holds the flag and is written back before each suspending call, so both the resumed path and
     * FlaggedLoadResult pair the result with the original flag.
     */
    @JvmField var atom: Boolean = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val flag = value as Boolean
        return (create(completion as Continuation<*>, flag) as RetryingSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> {
        val lambda = RetryingSuspendLambda(repository, action, completion)
        lambda.atom = value as Boolean
        return lambda
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val flag = atom
        val suspended = COROUTINE_SUSPENDED
        val state = label.toInt()
        val action = this.action
        var loaded: LoadResult?
        if (state == 2) {
            val error = this.failure
            ResultUtils.throwOnFailure(outcome)
            // On resume after action suspended, outcome is the code itself. For example, 3 gives
            // LoadFailure(error, 3).
            loaded = LoadFailure(error, (outcome as Number).toInt())
        } else {
            if (state != 0 && state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            if (state == 0) {
                ResultUtils.throwOnFailure(outcome)
            }
            var error: Throwable? = null
            loaded = null
            try {
                if (state == 1) {
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    this.atom = flag
                    this.label = 1
                    outcome = repository.load(flag, action, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                loaded = outcome as LoadResult
            } catch (e: Throwable) {
                error = e
            }
            if (error != null) {
                // Ask the action for a code describing the failure
                this.failure = error
                this.atom = flag
                this.label = 2
                // This instance is passed to action as completion, so a suspension inside action
                // comes back to invokeSuspend with label 2.
                val code = (action.create(this, flag) as ErrorCodeLambda).invokeSuspend(Unit)
                if (code === suspended) {
                    return suspended
                }
                loaded = LoadFailure(error, (code as Number).toInt())
            }
        }
        return FlaggedLoadResult(loaded, flag)
    }
}
