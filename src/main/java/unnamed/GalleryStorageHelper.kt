/*
 * Reads and updates the app's settings store. The three suspend methods each send an edit block to
 * the store's updateData and ignore IOException. parseSettings turns a preference map into
 * GallerySettings and supplies a default for each missing or unreadable value. The app field must
 * be set before any method runs, since it is lateinit.
 */
package unnamed

import com.raldevex.galleryctrl.GalleryCtrlApp
import java.io.IOException

class GalleryStorageHelper {
    lateinit var app: GalleryCtrlApp
    lateinit var settingsSource: SuspendInvoker
    lateinit var firstStore: StateSlot
    lateinit var secondStore: StateSlot
    lateinit var thirdStore: StateSlot
    lateinit var fourthStore: StateSlot

    suspend fun cleanUp() {
        try {
            val store = SettingsStoreAccess.storeOf(app)
            val edit = SuspendBlock(2, null, 3)
            store.updateData(EditBlock(edit, null, 19))
        } catch (e: IOException) {
            // write failures are ignored
        }
    }

    suspend fun releasePermissions() {
        val app = app
        try {
            val data = (SettingsStoreAccess.storeOf(app).source as PreferenceSource).data()
            // Takes one snapshot of the preference data flow.
            val prefs = FlowTerminals.first(data) as PreferenceMap
            if (!prefs.values.containsKey(SettingsKeys.persistedAccess)) {
                return
            }
            // Each release is wrapped on its own, so one failing URI doesn't stop the rest; the
            // outer wrapper also covers reading the permission list.
            runCatching {
                val contentResolver = app.contentResolver
                for (permission in contentResolver.persistedUriPermissions) {
                    runCatching {
                        // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so only read
                        // access is released.
                        contentResolver.releasePersistableUriPermission(permission.uri, 0b1)
                    }
                }
            }
            // The store edit still runs if releasing permissions failed, because those errors were
            // caught above.
            val store = SettingsStoreAccess.storeOf(app)
            val edit = SuspendBlock(2, null, 4)
            store.updateData(EditBlock(edit, null, 19))
        } catch (e: IOException) {
            // write failures are ignored
        }
    }

    suspend fun processWith(transform: SettingsTransform) {
        try {
            val store = SettingsStoreAccess.storeOf(app)
            // The helper itself is passed into the update block together with the transform.
            val update = MediaSuspendLambda(transform, this, null, 5)
            store.updateData(EditBlock(update, null, 19))
        } catch (e: IOException) {
            // write failures are ignored
        }
    }

    companion object {

        @JvmStatic
        fun parseSettings(prefs: PreferenceMap): GallerySettings {
            // A missing column count defaults to 4, and any stored value is clamped to 2..6, so 9
            // becomes 6 and 1 becomes 2.
            val columns = ((prefs.get(SettingsKeys.gridColumns) as Int?) ?: 4).coerceIn(2, 6)
            val onThisDay = (prefs.get(SettingsKeys.onThisDay) as Boolean?) ?: true

            val intervalName = prefs.get(SettingsKeys.slideInterval) as String?
            var interval = SortOption.S4
            if (intervalName != null) {
                val match = SortOption.values().firstOrNull { it.name == intervalName }
                if (match != null) {
                    interval = match
                }
            }

            val lockVault = (prefs.get(SettingsKeys.lockVault) as Boolean?) ?: true

            val timeoutName = prefs.get(SettingsKeys.lockTimeout) as String?
            var timeout = LockTiming.IMMEDIATELY
            if (timeoutName != null) {
                val match = LockTiming.values().firstOrNull { it.name == timeoutName }
                if (match != null) {
                    timeout = match
                }
            }

            val hideScreenshots = (prefs.get(SettingsKeys.hideScreenshots) as Boolean?) ?: false
            val hideRecents = (prefs.get(SettingsKeys.hideRecents) as Boolean?) ?: false

            val storedIds = (prefs.get(SettingsKeys.hiddenFolders) as Set<*>?) ?: emptySet<String>()
            val idValues = ArrayList<Long>()
            for (value in storedIds) {
                // Ids are stored as strings, and non-numeric entries are skipped.
                val id = (value as String).toLongOrNull()
                if (id != null) {
                    idValues.add(id)
                }
            }
            val hiddenIds = idValues.toSet()

            val idText = prefs.get(SettingsKeys.pinnedFolders) as String?
            val orderedValues = ArrayList<Long>()
            // Missing text gives an empty list. For text " 3, x,3,7", each piece is trimmed,
            // non-numbers are dropped and duplicates removed in first-seen order, giving [3, 7].
            for (piece in (idText ?: "").split(',')) {
                val id = piece.trim().toLongOrNull()
                if (id != null) {
                    orderedValues.add(id)
                }
            }
            val pinnedIds = orderedValues.distinct()

            return GallerySettings(
                columns,
                onThisDay,
                interval,
                lockVault,
                timeout,
                hideScreenshots,
                hideRecents,
                hiddenIds,
                pinnedIds,
            )
        }
    }
}
