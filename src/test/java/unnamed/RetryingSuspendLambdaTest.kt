/*
 * Runs RetryingSuspendLambda around a ResultRepository whose load suspends on Dispatchers.IO, and
 * an ErrorCodeLambda that turns a failure into a number. A successful load comes back in a
 * FlaggedLoadResult carrying the flag the lambda was called with. A failed load comes back as a
 * LoadFailure with the action's code and the error. An exception thrown by the action reaches the
 * caller.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RetryingSuspendLambdaTest {

    private data class Loaded(val flag: Boolean, val thread: String) : LoadResult

    /** Loads on the IO dispatcher, so the lambda suspends and is resumed from another thread. */
    private class IoRepository(private val failure: Exception?) : ResultRepository {
        override fun load(flag: Boolean, action: ErrorCodeLambda, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
            val call: suspend () -> Any? = {
                withContext(Dispatchers.IO) {
                    if (failure != null) throw failure
                    Loaded(flag, Thread.currentThread().name)
                }
            }
            // Starts the IO call on the given continuation without a dispatch. When withContext
            // suspends, this returns the suspended marker, and the result later resumes that
            // continuation from an IO thread.
            return call.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    /** Gives 7 for a failed load of true, 3 for false; or fails itself. */
    private class CodeFor(private val broken: Boolean, completion: Continuation<*>?) : ErrorCodeLambda(2, completion) {
        private var flag = false

        /**
         * Each call gets its own copy, which takes its flag from the value passed in.
         */
        override fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> = CodeFor(broken, completion).also { it.flag = value as Boolean }

        override fun invokeSuspend(result: Any?): Any? {
            // A failed resume result is rethrown before any code is chosen.
            ResultUtils.throwOnFailure(result)
            if (broken) throw IllegalStateException("no code")
            return if (flag) 7 else 3
        }
    }

    /**
     * The lambda runs in a launched child coroutine that join waits for, and runCatching turns a
     * thrown action into a failed Result.
     */
    private fun runLaunched(repository: ResultRepository, action: ErrorCodeLambda): Result<Any?> = runBlocking {
        var outcome: Result<Any?>? = null
        @Suppress("UNCHECKED_CAST")
        val lambda = RetryingSuspendLambda(repository, action, null) as suspend (Any?) -> Any?
        launch { outcome = runCatching { lambda(true) } }.join()
        outcome!!
    }

    @Test
    fun completesWithItsResultAfterSuspendingOnTheIoDispatcher() {
        val result = runLaunched(IoRepository(null), CodeFor(false, null)).getOrThrow() as FlaggedLoadResult
        assertEquals(true, result.flag)
        val loaded = result.result as Loaded
        assertEquals(true, loaded.flag)
        // Dispatchers.IO runs on the shared worker threads, whose names start with
        // DefaultDispatcher-worker.
        assertTrue(loaded.thread, loaded.thread.startsWith("DefaultDispatcher-worker"))
    }

    @Test
    fun aFailedLoadGetsTheActionsCodeAndAFailingActionReachesTheCaller() {
        val error = IOException("offline")
        val result = runLaunched(IoRepository(error), CodeFor(false, null)).getOrThrow() as FlaggedLoadResult
        // the error may arrive as a copy made by the coroutine stack-trace recovery
        val failure = result.result as LoadFailure
        // 7 means the action ran with flag true, the value runLaunched passes.
        assertEquals(7, failure.code)
        assertEquals("offline", failure.error?.message)

        val failed = runLaunched(IoRepository(error), CodeFor(true, null)).exceptionOrNull()
        assertEquals("no code", failed?.message)
    }
}
