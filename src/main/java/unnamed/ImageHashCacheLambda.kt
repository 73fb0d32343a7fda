/*
 * Works through a shared list of ThumbnailRequest items. Each copy takes the next index from
 * nextIndex, so concurrent copies never take the same item. For each item it computes a change key
 * and reuses the HashCache entry whose stamp matches. Otherwise it suspends in loader.load, hashes
 * the returned bitmap and caches a fresh entry. Each result is stored in results at the item's own
 * index. completed counts finished items across all copies, and progress is reported under lock,
 * only when it grows.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Worker that takes items by index, reuses a cached hash when the item's change key matches,
 * otherwise loads the bitmap and computes a difference hash plus a 3x3 colour signature.
 * Progress is reported every 20 completed items.
 */
class ImageHashCacheLambda(
    @JvmField val nextIndex: AtomicInteger,
    @JvmField val items: ArrayList<*>,
    @JvmField val loader: BitmapLoader,
    @JvmField val results: Array<HashEntry?>,
    @JvmField val completed: AtomicInteger,
    @JvmField val lock: Any,
    @JvmField val progress: ScanProgress,
    @JvmField val listener: ProgressCallback,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * item, cachedHash, index and key hold the loop's locals while loader.load is suspended.
     * started marks that the next invokeSuspend call is a resume.
     */
    @JvmField var item: ThumbnailRequest? = null
    @JvmField var cachedHash: HashEntry? = null
    @JvmField var index = 0
    @JvmField var key = 0L
    @JvmField var started = false
    @JvmField var scope: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope?
        return (create(completion as Continuation<*>, scope) as ImageHashCacheLambda).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> {
        val lambda = ImageHashCacheLambda(nextIndex, items, loader, results, completed, lock, progress, listener, completion)
        lambda.scope = value
        return lambda
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope as CoroutineScope?
        val suspended = COROUTINE_SUSPENDED
        val resumed = started
        var index = 0
        var current: ThumbnailRequest? = null
        var key = 0L
        var entry: HashEntry? = null
        var loaded: Any? = null
        var hasLoaded: Boolean
        // On resume, result is the loader's output and is used as the loaded bitmap.
        if (resumed) {
            if (!resumed) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            key = this.key
            index = this.index
            entry = this.cachedHash
            current = this.item
            ResultUtils.throwOnFailure(result)
            loaded = result
            hasLoaded = true
        } else {
            ResultUtils.throwOnFailure(result)
            hasLoaded = false
        }
        while (true) {
            if (hasLoaded) {
                // If the loader returned null, entry stays null, results[index] receives null and
                // nothing is cached.
                val bitmap = loaded as Bitmap?
                if (bitmap != null) {
                    // 64-bit difference hash over a 9x8 grid of luma values
                    val grid = Bitmap.createScaledBitmap(bitmap, 9, 8, true)
                    var dHash = 0L
                    var bit = 0
                    // Each of the 8 rows compares 8 adjacent pairs across the 9 columns, which
                    // gives 64 bits. Bit y*8+x is set when the left pixel is brighter than its
                    // right neighbour. Luma keeps the integer weights without dividing, so the
                    // largest value, 255*1000 = 255000, fits in an Int.
                    for (y in 0 until 8) {
                        var x = 0
                        while (x < 8) {
                            val pixel = grid.getPixel(x, y)
                            val luma = Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114
                            // ++x both moves the loop forward and selects the right neighbour. The
                            // left pixel therefore runs over columns 0 to 7 and the right pixel
                            // over columns 1 to 8.
                            val right = grid.getPixel(++x, y)
                            val rightLuma = Color.red(right) * 299 + Color.green(right) * 587 + Color.blue(right) * 114
                            dHash = if (luma > rightLuma) dHash or (1L shl bit) else dHash
                            bit++
                        }
                    }
                    // createScaledBitmap can return the source bitmap itself, so only a separate
                    // copy is recycled here, which keeps bitmap usable for the colour step.
                    if (grid !== bitmap) {
                        grid.recycle()
                    }
                    // 3x3 colour signature stored as RGB bytes
                    val tiny = Bitmap.createScaledBitmap(bitmap, 3, 3, true)
                    val colors = ByteArray(27)
                    for (i in 0 until 9) {
                        // Reads pixels in row order, so i=5 reads pixel (2,1) and fills bytes 15
                        // to 17. Channel values above 127 are stored as negative bytes.
                        val pixel = tiny.getPixel(i % 3, i / 3)
                        val offset = i * 3
                        colors[offset] = Color.red(pixel).toByte()
                        colors[offset + 1] = Color.green(pixel).toByte()
                        colors[offset + 2] = Color.blue(pixel).toByte()
                    }
                    if (tiny !== bitmap) {
                        tiny.recycle()
                    }
                    val fresh = HashEntry()
                    fresh.stamp = key
                    fresh.hash = dHash
                    fresh.colors = colors
                    entry = fresh
                    bitmap.recycle()
                    // current comes from the item restored on resume, so it is non-null whenever a
                    // bitmap arrives.
                    HashCache.entries.put(current!!.id, fresh)
                }
            } else {
                index = nextIndex.getAndIncrement()
                if (index >= items.size) {
                    // Each copy stops on its own once the index it takes is past the end of the
                    // list.
                    return Unit
                }
                CoroutineChecks.ensureActive(scope!!)
                val request = items[index] as ThumbnailRequest
                current = request
                // Change key: a cached hash is only reused while these fields are unchanged
                key = ((request.dateModified * 31L + request.sizeBytes) * 31L + request.width) * 31L + request.height
                entry = HashCache.entries.get(request.id) as HashEntry?
                if (entry == null || entry.stamp != key) {
                    entry = null
                }
                if (entry == null) {
                    // Saves the locals before the loader can suspend, so that the resume branch
                    // can restore them.
                    this.scope = scope
                    this.item = request
                    this.cachedHash = entry
                    this.index = index
                    this.key = key
                    this.started = true
                    loaded = loader.load(request, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    hasLoaded = true
                    continue
                }
            }
            // For a cache hit this is the stored entry. After a load it is the fresh entry or
            // null.
            results[index] = entry
            var done = completed.incrementAndGet()
            // Reports when the count is 1, 21, 41 and so on. done-- makes the fraction use the
            // count from before this item, so count 21 with 100 items gives 0.2.
            if (done % 20 == 1) {
                done--
                val fraction = done.toFloat() / items.size
                synchronized(lock) {
                    // Only a larger fraction is stored and reported, so copies that finish out of
                    // order never move progress backwards.
                    if (fraction > progress.element) {
                        progress.element = fraction
                        listener.update(fraction)
                    }
                }
            }
            hasLoaded = false
        }
    }
}
