/*
 * The photos and albums the screens show, derived from the media repository and the settings:
 * CombineLambda makes the photos state (InitialValue) of the media without the hidden folders'
 * items, with the loading flag; MergeLambda keeps the albums that are not hidden, the pinned ones
 * first in their pinned order; CombinedFlow combines two flows through such a transform.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** The photos screen's state: the items to show, and whether the library is still loading. */
data class InitialValue(@JvmField val items: List<ThumbnailRequest>, @JvmField val loading: Boolean)

@Suppress("UNUSED_PARAMETER")
class CombineLambda(arity: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(media: Any?, loading: Any?, settings: Any?): Any? {
        val hidden = (settings as GallerySettings).hiddenIds
        return InitialValue((media as List<ThumbnailRequest>).filter { it.bucketId !in hidden }, loading as Boolean)
    }
}

@Suppress("UNUSED_PARAMETER")
class MergeLambda(arity: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(albums: Any?, settings: Any?): Any? {
        val current = settings as GallerySettings
        val shown = (albums as List<GroupedBucket>).filter { it.bucketId !in current.hiddenIds }
        val pinned = current.pinnedIds.mapNotNull { id -> shown.firstOrNull { it.bucketId == id } }
        return pinned + (shown - pinned.toSet())
    }
}

class CombinedFlow : Flow<Any?> {
    @JvmField
    var first: Flow<*>? = null

    @JvmField
    var second: Flow<*>? = null

    @JvmField
    var transform: (suspend (Any?, Any?) -> Any?)? = null

    override suspend fun collect(collector: FlowCollector<Any?>) =
        combine(first!!, second!!) { a, b -> transform!!(a, b) }.collect(collector)
}
