/*
 * One state of the settings store: the stored preferences, read by key. The store hands out
 * frozen snapshots; an edit works on a mutable copy, where set sets a key (null removes it).
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferenceMap(@JvmField val preferences: Preferences) {

    val values: Map<Preferences.Key<*>, Any>
        get() = preferences.asMap()

    operator fun get(key: Preferences.Key<*>): Any? = preferences[key]

    @Suppress("UNCHECKED_CAST")
    fun set(key: Preferences.Key<*>, value: Any?) {
        val mutable = preferences as MutablePreferences
        if (value == null) {
            mutable.remove(key)
        } else {
            mutable[key as Preferences.Key<Any>] = value
        }
    }

    fun remove(key: Preferences.Key<*>) {
        (preferences as MutablePreferences).remove(key)
    }

    fun clear() {
        (preferences as MutablePreferences).clear()
    }
}
