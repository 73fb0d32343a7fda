/*
 * The keys of the settings store, named after the settings backup's fields: grid columns, the
 * on-this-day toggle, the slideshow interval, the vault lock and its timeout, the two privacy
 * toggles, hidden folder ids (a set of decimal strings), pinned folder ids (comma-separated text
 * in order), and the marker that persisted URI grants exist.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

object SettingsKeys {
    @JvmField val gridColumns: Preferences.Key<Int> = intPreferencesKey("columns")
    @JvmField val onThisDay: Preferences.Key<Boolean> = booleanPreferencesKey("onThisDay")
    @JvmField val slideInterval: Preferences.Key<String> = stringPreferencesKey("slideInterval")
    @JvmField val lockVault: Preferences.Key<Boolean> = booleanPreferencesKey("lockVault")
    @JvmField val lockTimeout: Preferences.Key<String> = stringPreferencesKey("lockTimeout")
    @JvmField val hideScreenshots: Preferences.Key<Boolean> = booleanPreferencesKey("hideScreenshots")
    @JvmField val hideRecents: Preferences.Key<Boolean> = booleanPreferencesKey("hideRecents")
    @JvmField val hiddenFolders: Preferences.Key<Set<String>> = stringSetPreferencesKey("hiddenFolders")
    @JvmField val pinnedFolders: Preferences.Key<String> = stringPreferencesKey("pinnedFolders")
    @JvmField val persistedAccess: Preferences.Key<Boolean> = booleanPreferencesKey("persistedAccess")
}
