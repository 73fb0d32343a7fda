/*
 * A settings-store edit in the form updateData takes: the edit block runs on a mutable copy of
 * the current state, and the copy is the new state. The completion slot of the compiled lambda is
 * not used: this runs as a plain suspend function.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences

class EditBlock(
    @JvmField val edit: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PreferenceMap) -> PreferenceMap {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(current: PreferenceMap): PreferenceMap {
        val copy = PreferenceMap(current.preferences.toMutablePreferences() as Preferences)
        (edit as suspend (PreferenceMap) -> Any?)(copy)
        return copy
    }
}
