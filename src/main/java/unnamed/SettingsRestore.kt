/*
 * Restores the settings from a backup file chosen by the user: the text is read from the Uri,
 * checked by SettingsBackupCodec.parse, and every setting the backup holds replaces the current
 * one through the settings repository (a setting it leaves out, or an interval or timeout this
 * version does not know, keeps its current value). A backup from a newer version, or a file that
 * is not a readable backup, changes nothing and is reported with its own message.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.raldevex.galleryctrl.R
import com.raldevex.galleryctrl.data.settings.BackupFolder
import com.raldevex.galleryctrl.data.settings.SettingsBackup
import com.raldevex.galleryctrl.data.settings.SettingsBackupCodec
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SettingsRestore {

    /** Runs on the main thread, which shows the message of a refused backup. */
    suspend fun restore(context: Context, settings: GalleryStorageHelper, uri: Uri) {
        val refused = try {
            val text = withContext(Dispatchers.IO) {
                val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
                input.use { String(it.readBytes(), Charsets.UTF_8) }
            }
            val backup = SettingsBackupCodec.parse(text)
            settings.processWith { current -> applied(current, backup) }
            null
        } catch (e: RetryException) {
            if (e.retryable) R.string.restore_too_new else R.string.restore_not_backup
        } catch (e: IOException) {
            R.string.restore_not_backup
        }
        if (refused != null) {
            Toast.makeText(context, refused, Toast.LENGTH_LONG).show()
        }
    }

    private fun applied(current: GallerySettings, backup: SettingsBackup): GallerySettings = GallerySettings(
        backup.columns ?: current.columns,
        backup.onThisDay ?: current.onThisDay,
        SortOption.values().firstOrNull { it.name == backup.slideInterval } ?: current.slideInterval,
        backup.lockVault ?: current.lockVault,
        LockTiming.values().firstOrNull { it.name == backup.lockTimeout } ?: current.lockTimeout,
        backup.hideScreenshots ?: current.hideScreenshots,
        backup.hideRecents ?: current.hideRecents,
        backup.hiddenFolders?.map { (it as BackupFolder).id }?.toSet() ?: current.hiddenIds,
        backup.pinnedFolders?.map { (it as BackupFolder).id } ?: current.pinnedIds,
    )
}
