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
            val firstToggle = (prefs.get(SettingsKeys.firstToggle) as Boolean?) ?: true

            val sortName = prefs.get(SettingsKeys.sortOrder) as String?
            var sort = SortOption.S4
            if (sortName != null) {
                val match = SortOption.values().firstOrNull { it.name == sortName }
                if (match != null) {
                    sort = match
                }
            }

            val secondToggle = (prefs.get(SettingsKeys.secondToggle) as Boolean?) ?: true

            val timingName = prefs.get(SettingsKeys.lockTiming) as String?
            var timing = LockTiming.IMMEDIATELY
            if (timingName != null) {
                val match = LockTiming.values().firstOrNull { it.name == timingName }
                if (match != null) {
                    timing = match
                }
            }

            val thirdToggle = (prefs.get(SettingsKeys.thirdToggle) as Boolean?) ?: false
            val fourthToggle = (prefs.get(SettingsKeys.fourthToggle) as Boolean?) ?: false

            val storedIds = (prefs.get(SettingsKeys.idSet) as Set<*>?) ?: emptySet<String>()
            val idValues = ArrayList<Long>()
            for (value in storedIds) {
                // Ids are stored as strings, and non-numeric entries are skipped.
                val id = (value as String).toLongOrNull()
                if (id != null) {
                    idValues.add(id)
                }
            }
            val idSet = idValues.toSet()

            val idText = prefs.get(SettingsKeys.idList) as String?
            val orderedValues = ArrayList<Long>()
            // Missing text gives an empty list. For text " 3, x,3,7", each piece is trimmed,
            // non-numbers are dropped and duplicates removed in first-seen order, giving [3, 7].
            for (piece in (idText ?: "").split(',')) {
                val id = piece.trim().toLongOrNull()
                if (id != null) {
                    orderedValues.add(id)
                }
            }
            val idList = orderedValues.distinct()

            return GallerySettings(
                columns,
                firstToggle,
                sort,
                secondToggle,
                timing,
                thirdToggle,
                fourthToggle,
                idSet,
                idList,
            )
        }
    }
}
