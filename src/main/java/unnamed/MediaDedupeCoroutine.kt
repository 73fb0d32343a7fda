/*
 * Runs one of four background jobs, chosen by the constructor that built the instance: draining a
 * request channel, grouping near-duplicate images, filtering items by a query, or copying items to
 * a destination. Each constructor fills only the fields its own job reads, and invoke dispatches
 * on kind. The dedupe job keeps the candidates that got a signature and packs their hashes and
 * colour bytes into flat arrays. It then finds groups, either pairwise or through sorted per-band
 * hash tables, and returns them as sorted lists of requests.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raldevex.galleryctrl.R
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaDedupeCoroutine private constructor(private val kind: Int) {
    /**
     * Fields are nullable because each job sets only its own subset; a job reading a field that
     * its constructor left unset fails at !!.
     */
    private var context: Context? = null
    private var items: List<*>? = null
    private var destination: String? = null
    private var state: GalleryState? = null
    private var repository: MediaRepository? = null
    private var onDone: (() -> Unit)? = null
    private var query: MutableState<String>? = null
    private var formatter: DateTimeFormatter? = null
    private var results: MutableState<List<*>>? = null
    private var appliedQuery: MutableState<String>? = null
    private var progress: ProgressSink? = null
    private var source: BitmapSource? = null
    private var requests: ReceiveChannel<Any>? = null
    private var processor: RequestProcessor? = null
    private var primaryState: MutableState<Any?>? = null
    private var secondaryState: MutableState<Any?>? = null

    constructor(
        context: Context,
        items: List<*>,
        destination: String,
        state: GalleryState,
        repository: MediaRepository,
        onDone: () -> Unit,
    ) : this(3) {
        this.context = context
        this.items = items
        this.destination = destination
        this.state = state
        this.repository = repository
        this.onDone = onDone
    }

    constructor(
        query: MutableState<String>,
        items: List<*>,
        formatter: DateTimeFormatter,
        results: MutableState<List<*>>,
        appliedQuery: MutableState<String>,
    ) : this(2) {
        this.query = query
        this.items = items
        this.formatter = formatter
        this.results = results
        this.appliedQuery = appliedQuery
    }

    constructor(
        requests: ReceiveChannel<Any>,
        processor: RequestProcessor,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
    ) : this(0) {
        this.requests = requests
        this.processor = processor
        this.primaryState = primaryState
        this.secondaryState = secondaryState
    }

    constructor(items: List<*>, progress: ProgressSink, source: BitmapSource) : this(1) {
        this.items = items
        this.progress = progress
        this.source = source
    }

    /**
     * Returns the group list for kind 1 and Unit for the others; any kind other than 0, 1 or 2
     * runs the copy.
     */
    suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> dispatchRequests(scope)
        1 -> dedupe(scope)
        2 -> filterItems()
        else -> copyItems()
    }

    private suspend fun dispatchRequests(scope: CoroutineScope) {
        val channel = requests!!
        // Loops until the channel is closed, suspending while it is empty.
        for (received in channel) {
            // Prefer a request already queued behind the received one.
            val latest = channel.tryReceive().getOrNull() ?: received
            // When a second request was already waiting, the one received first is never
            // processed; only one extra item is drained per turn, so a longer queue is worked off
            // over later iterations.
            scope.launch(block = ProcessRequestTask(latest, processor!!, primaryState!!, secondaryState!!, null, 1))
        }
    }

    private suspend fun copyItems() {
        val context = this.context!!
        val repository = this.repository!!
        val state = this.state!!
        val copied = try {
            val items = this.items!!
            val destination = this.destination
            // The callback carries repository, state and items into the copy (MediaSaveCoroutine
            // variant 1), which runs on the IO dispatcher and must return a Number, read as the
            // copied count.
            val callback = TaskCallback(19)
            callback.first = repository
            callback.second = state
            callback.third = items
            (withContext(Dispatchers.IO, MediaSaveCoroutine(destination, context, items, callback, null, 1) as suspend CoroutineScope.() -> Any?) as Number).toInt()
        } finally {
            // Clears the active task even when the copy throws or is cancelled; the invalidation,
            // message and onDone below run only after it succeeds.
            state.activeTask.value = null
        }
        ThumbnailCache.startLoad(repository.thumbnailCache)
        // Reports the copied count against the total, e.g. 8 copied out of 10 items.
        StringUtils.showCountMessage(context, copied, items!!.size, R.plurals.copied_count)
        onDone!!()
    }

    private suspend fun filterItems() {
        val query = this.query!!
        // Trimming and root-locale lowercasing turn "  Beach " into "beach"; a blank query gives
        // an empty result without leaving this dispatcher.
        val text = query.value
        val normalized = text.trim().lowercase(Locale.ROOT)
        val results = this.results!!
        val matches: List<*> = if (normalized.isEmpty()) {
            emptyList<Any?>()
        } else {
            withContext(Dispatchers.Default, MediaSuspendLambda(items!!, normalized, formatter!!, null) as suspend CoroutineScope.() -> Any?) as List<*>
        }
        results.value = matches
        // The raw query text the results were found for, not the normalized one, is recorded as
        // applied.
        appliedQuery!!.value = text
    }

    /**
     * Returns only groups of two or more; skipped requests and those without a signature never
     * appear.
     */
    private suspend fun dedupe(scope: CoroutineScope): List<List<ThumbnailRequest>> {
        val progress = this.progress!!
        val candidates = ArrayList<ThumbnailRequest>()
        for (item in items!!) {
            val request = item as ThumbnailRequest
            if (!request.isSkipped()) {
                candidates.add(request)
            }
        }
        // Slot i belongs to candidates[i]; slots still null afterwards are dropped below.
        val signatures = arrayOfNulls<ImageSignature>(candidates.size)
        val processed = AtomicInteger(0)
        val finished = AtomicInteger(0)
        val lock = Any()
        val lastProgress = Ref.FloatRef()
        lastProgress.element = -1.0f
        // coroutineScope returns only after SignatureTask and its children finish; the counters,
        // lock and last-progress value (starting at -1) are shared with it.
        coroutineScope(SignatureTask(processed, candidates, source!!, signatures, finished, lock, lastProgress, progress, null))
        progress.update(1.0f)

        // A capacity of twice the count keeps the set from resizing while ids are added.
        val ids = HashSet<Long>(candidates.size shl 1)
        for (item in candidates) {
            ids.add(item.id)
        }
        // Evicts cached signatures whose ids are not among the current candidates.
        SignatureCache.entries.keys.retainAll(ids)

        // hashed and the packed arrays are filled in the same candidate order, so index k in
        // hashes and colors always refers to hashed[k].
        val hashed = ArrayList<ThumbnailRequest>(candidates.size)
        for (index in candidates.indices) {
            if (signatures[index] != null) {
                hashed.add(candidates[index])
            }
        }
        val count = hashed.size
        val hashes = LongArray(count)
        // Each signature carries 27 colour bytes.
        val byteCount = hashed.size * 27
        val colors = ByteArray(byteCount)
        var next = 0
        for (index in candidates.indices) {
            val signature = signatures[index]
            if (signature != null) {
                hashes[next] = signature.hash
                val bytes = signature.colors
                // Signature k's colour bytes start at k * 27, e.g. the third kept signature fills
                // bytes 54 to 80.
                System.arraycopy(bytes, 0, colors, next * 27, bytes.size)
                next++
            }
        }
        require(byteCount == count * 27)

        val groups = ArrayList<IntArray>()
        // Pairwise path: each ungrouped index absorbs matching later indices, and an absorbed
        // index is never compared again.
        if (count < 2) {
            val grouped = BooleanArray(count)
            for (first in 0 until count) {
                if (!grouped[first]) {
                    // Cancellation is checked every 256 outer iterations, at 0, 256, 512 and so
                    // on.
                    if (first and 0xff == 0) {
                        scope.ensureActive()
                    }
                    val members = ArrayList<Int>()
                    members.add(first)
                    for (second in first + 1 until count) {
                        // Duplicates differ by at most 4 hash bits and 18 levels in every colour byte.
                        if (!grouped[second] && (hashes[first] xor hashes[second]).countOneBits() <= 4) {
                            val firstOffset = first * 27
                            val secondOffset = second * 27
                            var maxDiff = 0
                            for (channel in 0 until 27) {
                                // Bytes are read unsigned, so 0x10 against 0xF0 gives 16 - 240, an
                                // absolute difference of 224.
                                var diff = (colors[firstOffset + channel].toInt() and 0xff) -
                                    (colors[secondOffset + channel].toInt() and 0xff)
                                if (diff < 0) {
                                    diff = -diff
                                }
                                if (diff > maxDiff) {
                                    maxDiff = diff
                                }
                            }
                            if (maxDiff <= 18) {
                                members.add(second)
                                grouped[second] = true
                            }
                        }
                    }
                    if (members.size > 1) {
                        groups.add(members.toIntArray())
                    }
                }
            }
        } else {
            // Split the 64-bit hash into 5 bands; each table holds (band value << 32 | index), sorted.
            val bounds = IntArray(6)
            // The bounds come out as 0, 12, 25, 38, 51, 64, giving bands of 12, 13, 13, 13 and 13
            // bits that cover all 64 bits.
            for (band in 0 until 6) {
                bounds[band] = (band shl 6) / 5
            }
            val tables = arrayOfNulls<LongArray>(5)
            for (band in 0 until 5) {
                val table = LongArray(count)
                for (index in 0 until count) {
                    val hash = hashes[index]
                    val high = bounds[band + 1]
                    val low = bounds[band]
                    // A band value has at most 13 bits, so shifting it left by 32 keeps the long
                    // non-negative, and sorting orders entries by band value, then by index.
                    table[index] = (((hash ushr low) and ((1L shl (high - low)) - 1L)) shl 32) or index.toLong()
                }
                if (count > 1) {
                    Arrays.sort(table)
                }
                tables[band] = table
            }
            val grouped = BooleanArray(count)
            // Collects candidate indices from every band, so one index can appear several times;
            // when full the array doubles, e.g. from 64 to 128.
            var neighbours = IntArray(64)
            // members is created once and passed to every collectIfSimilar call, while matches is
            // created fresh for each first index.
            val members = Ref.ObjectRef<IntArray>()
            members.element = IntArray(16)
            for (first in 0 until count) {
                if (!grouped[first]) {
                    if (first and 0xff == 0) {
                        scope.ensureActive()
                    }
                    var saturated = false
                    var found = 0
                    var band = 0
                    while (band < 5) {
                        val table = tables[band]!!
                        val hash = hashes[first]
                        val nextBand = band + 1
                        val high = bounds[nextBand]
                        val low = bounds[band]
                        val key = (hash ushr low) and ((1L shl (high - low)) - 1L)
                        // start is the smallest entry with this band value and an index above
                        // first, so the search below lands on the first later index sharing the
                        // band, which keeps the comparisons forward-only as in the pairwise path.
                        val start = (key shl 32) or (first + 1).toLong()
                        var lo = 0
                        var hi = table.size
                        while (lo < hi) {
                            val mid = (lo + hi) ushr 1
                            if (table[mid] < start) {
                                lo = mid + 1
                                continue
                            }
                            hi = mid
                        }
                        // Reads entries while their upper 32 bits still equal the key; lo < count
                        // stops at the end of the table.
                        while (lo < count && table[lo] ushr 32 == key) {
                            if (found == neighbours.size) {
                                neighbours = Arrays.copyOf(neighbours, found shl 1)
                            }
                            val added = found + 1
                            neighbours[found] = (table[lo] and 0xffffffffL).toInt()
                            lo++
                            // Once every later index is a candidate, compare against all of them.
                            if (added >= count - first - 1) {
                                // E.g. with count 10 and first 7 there are two later indices, so
                                // the second collected candidate ends the search.
                                found = added
                                saturated = true
                                break
                            }
                            found = added
                        }
                        if (saturated) {
                            break
                        }
                        band = nextBand
                    }
                    val matches = Ref.IntRef()
                    // When saturated, every later index is passed to collectIfSimilar without the
                    // band filter.
                    if (saturated) {
                        for (second in first + 1 until count) {
                            DedupeUtils.collectIfSimilar(grouped, hashes, first, colors, matches, members, second)
                        }
                    } else {
                        // Sorting puts together an index that matched in several bands, and
                        // previous skips the repeats so each index is tested once.
                        Arrays.sort(neighbours, 0, found)
                        var previous = -1
                        for (position in 0 until found) {
                            val candidate = neighbours[position]
                            if (candidate != previous) {
                                DedupeUtils.collectIfSimilar(grouped, hashes, first, colors, matches, members, candidate)
                                previous = candidate
                            }
                        }
                    }
                    // matches.element is read as the number of indices placed in members.element;
                    // the group puts first ahead of them, e.g. first 3 with matches 5 and 9 gives
                    // [3, 5, 9].
                    var size = matches.element
                    if (size > 0) {
                        size++
                        val group = IntArray(size)
                        for (position in 0 until size) {
                            group[position] = if (position == 0) first else members.element[position - 1]
                        }
                        groups.add(group)
                    }
                }
            }
        }
        // Maps indices back to requests through hashed, then orders each group with
        // MediaComparator(9) and the list of groups with MediaComparator(8).
        return groups
            .map { group -> group.map { hashed[it] }.sortedWith(MediaComparator(9)) }
            .sortedWith(MediaComparator(8))
    }
}
