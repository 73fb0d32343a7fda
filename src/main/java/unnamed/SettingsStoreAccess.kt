/*
 * The settings store: androidx DataStore preferences kept in files/datastore/settings.preferences_pb.
 * storeOf gives the one store of the app's settings file. updateData hands the current state to
 * an edit (an EditBlock, which works on a mutable copy) and stores the result, which DataStore then
 * freezes; source reads the states. The store's work runs in scope; cancelling it closes the store.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class SettingsStoreAccess(@JvmField val file: File, @JvmField val scope: CoroutineScope) {

    @JvmField
    val source = PreferenceSource(PreferenceDataStoreFactory.create(null, emptyList(), scope) { file })

    suspend fun updateData(transform: suspend (PreferenceMap) -> PreferenceMap): PreferenceMap {
        val stored = source.dataStore.updateData { current ->
            transform(PreferenceMap(current)).preferences
        }
        return PreferenceMap(stored)
    }

    companion object {
        private var instance: SettingsStoreAccess? = null

        /** The store of the settings file under the context's files directory, made on first use. */
        @JvmStatic
        @Synchronized
        fun storeOf(context: Context): SettingsStoreAccess {
            val file = File(context.applicationContext.filesDir, "datastore/settings.preferences_pb")
            val current = instance
            if (current != null && current.file == file) {
                return current
            }
            return SettingsStoreAccess(file, CoroutineScope(Dispatchers.IO + SupervisorJob())).also { instance = it }
        }
    }
}
