/*
 * Keeps a list of media grouped into buckets in shared state, plus a bitmap cache for thumbnails.
 * onMediaChanged registers the content observer once, stores the query flag and calls startLoad.
 * startLoad cancels any running job, runs the query on scope, and then publishes the grouped and
 * raw results. loadBitmap returns a cached bitmap or decodes one on dispatcher. Every lateinit
 * field must be assigned before any method runs.
 */
package unnamed

import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.Size
import com.raldevex.galleryctrl.GalleryCtrlApp
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ThumbnailCache {
    lateinit var context: GalleryCtrlApp
    lateinit var scope: VaultScope
    lateinit var pendingItems: MutableState<List<ThumbnailRequest>>
    lateinit var observerHolder: FlowSource<List<ThumbnailRequest>>
    lateinit var isLoading: MutableState<Boolean>
    lateinit var items: MutableState<List<GroupedBucket>>
    lateinit var bitmapCache: BitmapLruCache
    lateinit var dispatcher: CoroutineDispatcher

    @JvmField
    var loadJob: Job? = null

    lateinit var observer: ContentObserverImpl

    @JvmField
    var registered: Boolean = false

    @JvmField
    var lastQuery: Any? = null

    @JvmField
    var loaded: Boolean = false

    @JvmField
    var reloadRequested: Boolean = false

    fun onMediaChanged(currentImageOnly: Boolean?) {
        // The registered flag limits registration to once per instance, and notifyForDescendants
        // set to true also reports changes under child URIs.
        if (!registered) {
            context.contentResolver.registerContentObserver(
                MediaStore.Files.getContentUri("external"),
                true,
                observer
            )
            registered = true
        }

        val query = currentImageOnly
        // Same query: skip while there is data or a load is still running
        if (lastQuery == query &&
            (
                pendingItems.value.isNotEmpty() ||
                    isLoading.value ||
                    loadJob?.isActive == true
                )
        ) {
            return
        }

        // The flag is stored before startLoad because the launched job reads it back from
        // lastQuery, and a null there counts as false.
        lastQuery = query
        startLoad(this)
    }

    suspend fun loadBitmap(item: ThumbnailRequest, sizePx: Int): Bitmap? {
        // The key holds both URI and size, so one item at 96 and at 256 px becomes two entries,
        // such as "<uri>:96" and "<uri>:256".
        val cacheKey = "${item.uri}:$sizePx"
        val cached = bitmapCache.get(cacheKey)
        if (cached != null) return cached

        val bitmap = kotlinx.coroutines.withContext(dispatcher) {
            // loadThumbnail exists only from API 29, so older devices always get null and nothing
            // is cached. An item whose file is gone (an IOException) gives null too.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                try { context.contentResolver.loadThumbnail(
                    item.uri,
                    Size(sizePx, sizePx),
                    null
                ) } catch (e: IOException) { null }
            } else {
                null
            }
        }

        return bitmap?.let {
            bitmapCache.put(cacheKey, it)
            it
        }
    }

    companion object {
        @JvmField
        val sentinel = Any()

        /** Groups the items by bucket id into one entry per bucket, then sorts the entries. */
        @JvmStatic
        fun groupAndSort(list: List<ThumbnailRequest>): List<GroupedBucket> =
            list.groupBy { it.bucketId }
                .map { (bucketId, bucketItems) ->
                    GroupedBucket(
                        bucketId,
                        bucketItems.first().folderName,
                        bucketItems.first(),
                        bucketItems.size
                    )
                }
                .sortedWith(compareBy<GroupedBucket> { it.name })

        /** Cancels a running load and starts a new one. */
        @JvmStatic
        fun startLoad(cache: ThumbnailCache) {
            cache.loadJob?.cancel(null)
            cache.loadJob = cache.scope.launch {
                cache.isLoading.value = true

                val queryResult = ThumbnailQueryLambda(
                    currentImageOnly = cache.lastQuery as? Boolean ?: false,
                    normalize = true,
                    includeUris = false,
                    includeVideosOnly = false,
                    context = cache.context
                ).loadAllSync()

                // For example, three items in bucket A and one in B give two entries with counts 3
                // and 1, sorted by name.
                val groupedBuckets = groupAndSort(queryResult)

                // Both lists are set before isLoading is cleared.
                cache.items.value = groupedBuckets
                cache.pendingItems.value = queryResult

                cache.isLoading.value = false
                cache.loadJob = null
            }
        }
    }
}
