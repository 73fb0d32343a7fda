/*
 * The default dispatcher, for state machines that name it.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CoroutineDispatchers {
    @JvmField
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default
}
