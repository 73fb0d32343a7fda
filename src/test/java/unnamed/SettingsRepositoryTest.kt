/*
 * Checks the settings path between GalleryStorageHelper and the store that SettingsStoreAccess
 * opens for the application. Writes go through processWith and are read back through
 * parseSettings, which clamps the column count and drops ids that are not numbers. A settings flow
 * wired over an unreadable file falls back to the defaults. A backup written by BackupCoroutine
 * restores through SettingsRestore, and a backup with a newer version changes nothing.
 */
package unnamed

import android.net.Uri
import androidx.datastore.preferences.core.mutablePreferencesOf
import com.raldevex.galleryctrl.GalleryCtrlApp
import com.raldevex.galleryctrl.R
import com.raldevex.galleryctrl.data.settings.SettingsBackupCodec
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {

    private val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp

    /**
     * The baseline the assertions copy from; the tests expect parseSettings to give these values
     * for keys never written.
     */
    private val defaults = GallerySettings(4, true, SortOption.S4, true, LockTiming.IMMEDIATELY, false, false, emptySet(), emptyList())

    private fun repository() = GalleryStorageHelper().also { it.app = app }

    private fun stored(): GallerySettings = runBlocking {
        // Parses the first value the store's data flow emits, which is the settings now on disk.
        GalleryStorageHelper.parseSettings(SettingsStoreAccess.storeOf(app).source.data().first())
    }

    @Test
    fun aSettingWrittenThroughTheRepositoryIsReadBackByANewStoreOverTheSameFile() = runBlocking {
        repository().processWith { it.copy(columns = 3, hiddenIds = setOf(12L)) }

        val first = SettingsStoreAccess.storeOf(app)
        // Stops and joins the first store's scope before a second store opens the same file, so
        // only one works on it at a time.
        first.scope.coroutineContext.job.cancelAndJoin()
        val restarted = SettingsStoreAccess(first.file, CoroutineScope(Dispatchers.IO + Job()))
        val settings = GalleryStorageHelper.parseSettings(restarted.source.data().first())
        restarted.scope.cancel()

        assertEquals(defaults.copy(columns = 3, hiddenIds = setOf(12L)), settings)
    }

    @Test
    fun parseSettingsClampsColumnsAndDropsNonNumericIds() {
        val preferences = mutablePreferencesOf(
            SettingsKeys.gridColumns to 9,
            SettingsKeys.hiddenFolders to setOf("5", "x"),
            SettingsKeys.pinnedFolders to " 3, x,3,7",
        )
        val settings = GalleryStorageHelper.parseSettings(PreferenceMap(preferences))

        // 9 columns is clamped to 6, and "x" is dropped from both id sets. " 3, x,3,7" is split
        // and trimmed, its repeated 3 is dropped, and that gives [3, 7] in order.
        assertEquals(defaults.copy(columns = 6, hiddenIds = setOf(5L), pinnedIds = listOf(3L, 7L)), settings)
    }

    @Test
    fun theSettingsFlowSurvivesAStoreReadFailure() = runBlocking {
        val file = File(app.filesDir, "datastore/settings.preferences_pb")
        file.parentFile!!.mkdirs()
        // The store is expected to fail reading these bytes.
        file.writeBytes(byteArrayOf(7, 7, 7, 7, 7, 7, 7, 7))

        // wired as the application wires the settings repository
        val repository = repository()
        val settingsFlow = SuspendInvoker(2)
        settingsFlow.delegate = SettingsStoreAccess.storeOf(app).source.data()
        settingsFlow.context = MapLambda(3, null)
        repository.settingsSource = settingsFlow
        // firstStore starts at columns 2, so the final check shows the failure path replaced it
        // with the defaults.
        repository.firstStore = MutableState(defaults.copy(columns = 2))
        repository.secondStore = MutableState(false)
        val derived = DerivedFlow(1)
        derived.source = settingsFlow
        derived.repository = repository

        // The derived flow emits the defaults instead of failing on the unreadable file.
        assertEquals(defaults, FlowOps.distinct(derived).first())
        val task = launch { SettingsTask(repository, null, 13).invoke(this) }
        // Waits for SettingsTask to set secondStore to true before the task is cancelled and
        // firstStore is checked.
        withTimeout(10_000) { repository.secondStore.first { it == true } }
        task.cancel()
        assertEquals(defaults, repository.firstStore.value)
    }

    @Test
    fun anExportedBackupParsesToTheSameValuesAndRestoresThem() = runBlocking {
        val exported = GallerySettings(3, false, SortOption.S2, false, LockTiming.ONE_MINUTE, true, true, setOf(9L, 4L), listOf(4L))
        val holder = AppContainer()
        holder.storage = repository()
        holder.storage.firstStore = MutableState(exported)
        val file = File(app.filesDir, "backup.json")
        val uri = Uri.fromFile(file)

        // The backup coroutine runs directly as a suspend CoroutineScope extension and writes
        // firstStore's values to the file uri.
        @Suppress("UNCHECKED_CAST")
        (BackupCoroutine(app, holder, uri, null) as suspend CoroutineScope.() -> Unit).invoke(this)

        assertEquals(app.getString(R.string.backup_saved), ShadowToast.getTextOfLatestToast())
        val backup = SettingsBackupCodec.parse(file.readText())
        // Enum settings are written by name, so S2 and ONE_MINUTE appear as strings.
        assertEquals(listOf(3, false, "S2", false, "ONE_MINUTE", true, true),
            listOf(backup.columns, backup.onThisDay, backup.slideInterval, backup.lockVault, backup.lockTimeout, backup.hideScreenshots, backup.hideRecents))

        // Every field of these values differs from exported, so the equality below holds only if
        // the restore wrote each of them.
        repository().processWith { defaults.copy(columns = 5, pinnedIds = listOf(1L, 2L)) }
        SettingsRestore.restore(app, repository(), uri)
        assertEquals(exported, stored())
    }

    @Test
    fun aBackupFromANewerVersionIsRefusedAndChangesNothing() = runBlocking {
        repository().processWith { it.copy(columns = 5) }
        val file = File(app.filesDir, "newer.json")
        file.writeText("{\"format\":\"galleryctrl-settings\",\"version\":2,\"columns\":3,\"albums\":[]}")

        SettingsRestore.restore(app, repository(), Uri.fromFile(file))

        assertEquals(app.getString(R.string.restore_too_new), ShadowToast.getTextOfLatestToast())
        // Columns is still 5, so the refused restore wrote nothing.
        assertEquals(defaults.copy(columns = 5), stored())
    }
}
