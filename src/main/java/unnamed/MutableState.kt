/*
 * The app's mutable state flow: a real MutableStateFlow that also answers updateState(expected,
 * value), which sets the value outright when expected is null and otherwise only when the current
 * value equals expected.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableState<T> private constructor(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {

    constructor(initial: T) : this(MutableStateFlow(initial))

    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, value: T): Boolean {
        if (expected == null) {
            flow.value = value
            return true
        }
        return flow.compareAndSet(expected as T, value)
    }
}
