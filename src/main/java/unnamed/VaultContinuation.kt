/*
 * Extension functions on VaultStore that wipe the vault or copy one entry out to shared storage.
 * clearVault holds migrationLock while it deletes the vault files, the thumbnail cache and the
 * keystore entry, then zeroes the published state. saveToMediaStore inserts a hidden pending item,
 * streams the entry into it, then publishes it and builds a thumbnail.
 */
package unnamed

import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import com.raldevex.galleryctrl.media.VaultEntry
import java.security.KeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun VaultStore.clearVault() {
    // Holding migrationLock keeps the wipe from interleaving with any other code that takes the
    // same lock.
    migrationLock.withLock {
        vaultDir.listFiles()?.forEach { it.delete() }
        resetThumbnailCache()
        // A keystore that fails to load or delete is ignored, so the state below is still reset.
        runCatching {
            val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            ks.deleteEntry("galleryctrl_vault")
        }
        entriesState.value = emptyList()
        pendingCountState.value = 0
        convertedCountState.value = 0
    }
}

internal suspend fun VaultStore.saveToMediaStore(entry: VaultEntry): Boolean {
    // The MIME prefix picks both collection and folder: "video/mp4" goes to Movies/GalleryCtrl,
    // "image/jpeg" to Pictures/GalleryCtrl.
    val isVideo = entry.mime.startsWith("video/")
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, entry.name)
        put(MediaStore.MediaColumns.MIME_TYPE, entry.mime)
        put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            (if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES) + "/GalleryCtrl",
        )
        put(MediaStore.MediaColumns.DATE_TAKEN, entry.date)
        // IS_PENDING=1 keeps the item hidden until the copy finishes and it is set back to 0.
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }
    val collection = if (isVideo) {
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    }
    // A failed or null insert leaves nothing to clean up, so it returns false at once.
    val uri = kotlin.runCatching { app.contentResolver.insert(collection, values) }.getOrNull() ?: return false
    try {
        app.contentResolver.openOutputStream(uri)!!.use { output ->
            openEntryStream(entry).use { input -> input.copyTo(output, 65536) }
        }
        val publish = ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }
        app.contentResolver.update(uri, publish, null, null)
    } catch (throwable: Throwable) {
        // Drop the half-written pending item; failures while deleting are ignored.
        runCatching { app.contentResolver.delete(uri, null, null) }
        return false
    }
    // The thumbnail is built only after the item is published.
    withContext(Dispatchers.IO) { generateThumbnail(entry) }
    return true
}
