/*
 * Drives SuspendInvoker as a flow in two setups, chosen by the number given to its constructor.
 * With 5 it combines the flows in delegate through the transform in context. With 2 it catches an
 * upstream failure and hands it to the action in context. Both tests collect it inside
 * runBlocking.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SuspendInvokerTest {

    @Test
    fun combineEmitsTheTransformOfTheLatestValuesAndAgainAfterAChange() = runBlocking {
        val count = MutableState<Any?>(2)
        val name = MutableState<Any?>("photos")
        val transform: suspend (Any?, Any?) -> Any? = { first, second -> "$first $second" }
        val combined = SuspendInvoker(5)
        combined.delegate = arrayOf<DataFlow>(count, name)
        combined.context = transform

        val seen = Channel<Any?>(Channel.UNLIMITED)
        val collecting = launch { combined.collect { seen.send(it) } }
        assertEquals("2 photos", seen.receive())
        name.value = "videos"
        assertEquals("2 videos", seen.receive())
        // The collector must be cancelled because runBlocking waits for all of its child
        // coroutines before it returns.
        collecting.cancel()
    }

    @Test
    fun catchHandsTheUpstreamFailureToTheActionWhichCanEmitAReplacement() = runBlocking {
        val upstream = flow<Any?> {
            emit("first")
            throw IOException("store unreadable")
        }
        val action: suspend (FlowCollector<Any?>, Throwable) -> Unit = { collector, error -> collector.emit("empty after ${error.message}") }
        val caught = SuspendInvoker(2)
        caught.delegate = upstream
        caught.context = action

        assertEquals(listOf("first", "empty after store unreadable"), caught.toList())
    }
}
