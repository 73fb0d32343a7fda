/*
 * What the settings flow does when reading the store fails: a read IOException (a missing,
 * unreadable or corrupt file) stands for an empty store, so the settings fall back to their
 * defaults; any other failure is rethrown. The completion slot of the compiled lambda is not
 * used: this runs as a plain suspend function.
 */
package unnamed

import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class MapLambda(
    @JvmField val arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        if (error !is IOException) {
            throw error
        }
        collector.emit(PreferenceMap(emptyPreferences()))
    }
}
