/*
 * The media store query behind the library: every image and video of the external volume, as
 * ThumbnailRequests, newest first. currentImageOnly keeps the images alone and includeVideosOnly
 * the videos alone; normalize gives an item without a date taken its modification time instead,
 * so that it sorts and groups by a real date. Item URIs are always built, so includeUris changes
 * nothing. loadAllSync blocks: run it off the main thread.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns

class ThumbnailQueryLambda(
    private val currentImageOnly: Boolean,
    private val normalize: Boolean,
    @Suppress("unused") private val includeUris: Boolean,
    private val includeVideosOnly: Boolean,
    private val context: Context,
) {
    fun loadAllSync(): List<ThumbnailRequest> {
        val image = FileColumns.MEDIA_TYPE_IMAGE
        val video = FileColumns.MEDIA_TYPE_VIDEO
        val types = when {
            currentImageOnly -> "$image"
            includeVideosOnly -> "$video"
            else -> "$image,$video"
        }
        val projection = arrayOf(
            FileColumns._ID, FileColumns.MEDIA_TYPE, FileColumns.DISPLAY_NAME, FileColumns.MIME_TYPE,
            FileColumns.DATE_TAKEN, FileColumns.DATE_MODIFIED, FileColumns.WIDTH, FileColumns.HEIGHT,
            FileColumns.SIZE, FileColumns.DURATION, FileColumns.BUCKET_ID, FileColumns.BUCKET_DISPLAY_NAME,
            FileColumns.IS_FAVORITE,
        )
        val items = ArrayList<ThumbnailRequest>()
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            "${FileColumns.MEDIA_TYPE} IN ($types)",
            null,
            null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val item = ThumbnailRequest()
                item.id = cursor.getLong(0)
                val collection = if (cursor.getInt(1) == video) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                item.uri = ContentUris.withAppendedId(collection, item.id)
                item.displayName = cursor.getString(2)
                item.mimeType = cursor.getString(3)
                item.dateTaken = cursor.getLong(4)
                item.dateModified = cursor.getLong(5)
                if (normalize && item.dateTaken == 0L) item.dateTaken = item.dateModified * 1000
                item.width = cursor.getInt(6)
                item.height = cursor.getInt(7)
                item.sizeBytes = cursor.getLong(8)
                item.duration = cursor.getLong(9)
                item.bucketId = cursor.getLong(10)
                item.folderName = cursor.getString(11)
                item.isFavorite = cursor.getInt(12) != 0
                items.add(item)
            }
        }
        return items.sortedByDescending { it.dateTaken }
    }
}
