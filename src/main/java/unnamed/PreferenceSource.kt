/*
 * The readable side of the settings store: data() is the flow of its states as PreferenceMaps.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PreferenceSource(@JvmField val dataStore: DataStore<Preferences>) {

    fun data(): Flow<PreferenceMap> = dataStore.data.map { PreferenceMap(it) }
}
