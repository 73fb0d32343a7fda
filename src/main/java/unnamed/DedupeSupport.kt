/*
 * The duplicate scan's pieces: an image's signature (a 64-bit difference hash and a 3x3 colour
 * sample) and the in-memory cache of signatures by item id; where the workers get their small
 * private bitmaps and where they report progress; SignatureTask, which runs the workers; the
 * similarity rule; the orders of the groups and of the items in a group; and DuplicateScan, the
 * duplicates screen's run of the scan.
 */
package unnamed

import android.content.Context
import android.util.Size
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageSignature {
    /** The item's change key when the signature was made. */
    @JvmField
    var stamp: Long = 0L

    @JvmField
    var hash: Long = 0L

    @JvmField
    var colors: ByteArray = ByteArray(27)
}

object SignatureCache {
    @JvmField
    val entries = ConcurrentHashMap<Long, ImageSignature>()
}

typealias HashEntry = ImageSignature

typealias HashCache = SignatureCache

typealias BitmapLoader = BitmapSource

typealias ProgressCallback = ProgressSink

typealias ScanProgress = Ref.FloatRef

/** A suspend (ThumbnailRequest) -> Bitmap? in its compiled form; the bitmap is the caller's to recycle. */
fun interface BitmapSource {
    fun load(request: Any?, completion: Any?): Any?
}

/** Takes the scan's progress, 0 to 1. */
fun interface ProgressSink {
    fun update(fraction: Float)
}

/** Starts the scan's workers in the scope; they share the next index and the results. */
class SignatureTask(
    private val nextIndex: AtomicInteger,
    private val items: ArrayList<ThumbnailRequest>,
    private val loader: BitmapSource,
    private val results: Array<ImageSignature?>,
    private val completed: AtomicInteger,
    private val lock: Any,
    private val progress: Ref.FloatRef,
    private val listener: ProgressSink,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        repeat(minOf(4, Runtime.getRuntime().availableProcessors())) {
            val worker = ImageHashCacheLambda(nextIndex, items, loader, results, completed, lock, progress, listener, null)
            scope.launch(block = worker as suspend CoroutineScope.() -> Unit)
        }
    }
}

object DedupeUtils {
    /**
     * Adds second to the group of first when it is not grouped yet and is similar: at most 4
     * differing hash bits and no colour byte further apart than 18. members grows as needed.
     */
    @JvmStatic
    fun collectIfSimilar(grouped: BooleanArray, hashes: LongArray, first: Int, colors: ByteArray, matches: Ref.IntRef, members: Ref.ObjectRef<IntArray>, second: Int) {
        if (grouped[second] || java.lang.Long.bitCount(hashes[first] xor hashes[second]) > 4) return
        for (channel in 0 until 27) {
            val difference = (colors[first * 27 + channel].toInt() and 0xff) - (colors[second * 27 + channel].toInt() and 0xff)
            if (difference > 18 || difference < -18) return
        }
        grouped[second] = true
        if (matches.element == members.element.size) members.element = members.element.copyOf(members.element.size * 2)
        members.element[matches.element++] = second
    }
}

/**
 * Kind 9 orders a group's items best first: most pixels, then largest, then newest, so that keep
 * best keeps the first. Kind 8 orders the groups, newest first by their best item.
 */
class MediaComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        if (kind == 8) return compare((b as List<*>)[0], (a as List<*>)[0], byDate)
        return compare(a, b, best)
    }

    private fun compare(a: Any?, b: Any?, order: Comparator<ThumbnailRequest>) = order.compare(a as ThumbnailRequest, b as ThumbnailRequest)

    private companion object {
        val byDate: Comparator<ThumbnailRequest> = compareBy { it.dateTaken }
        val best: Comparator<ThumbnailRequest> =
            compareByDescending<ThumbnailRequest> { it.width.toLong() * it.height }.thenByDescending { it.sizeBytes }.thenByDescending { it.dateTaken }
    }
}

/**
 * The duplicates screen's effect: scans items off the main thread over private 64x64 thumbnails
 * from the media store (null when one cannot be had), with its progress and then its groups
 * written into state.
 */
class DuplicateScan(
    private val state: DuplicateState,
    private val context: Context,
    private val items: List<ThumbnailRequest>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resolver = context.contentResolver
        val source = BitmapSource { request, _ ->
            try {
                resolver.loadThumbnail((request as ThumbnailRequest).uri, Size(64, 64), null)
            } catch (e: IOException) {
                null
            }
        }
        state.groups.value = withContext(Dispatchers.IO) {
            MediaDedupeCoroutine(items, { state.progress.value = it }, source).invoke(this)
        }
    }
}
