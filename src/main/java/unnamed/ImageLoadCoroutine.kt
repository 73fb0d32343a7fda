/*
 * Loads an image from a URI on the IO dispatcher and publishes it into the ValueProducerScope
 * passed to invoke. Variant 0 decodes an AnimatedImageDrawable only when the lowercased type is
 * listed in AnimatedImageTypes.VALUES, and otherwise publishes null. Variant 1 loads a Bitmap,
 * tripling the requested size when density is above 1.5, and falls back to the scope's current
 * value when the load gives null. create stores the scope in stateHolder, and started marks that
 * the single suspension point has been passed, with the scope kept in state across it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedImageDrawable
import android.net.Uri

class ImageLoadCoroutine : SuspendLambdaBase, Function2<ValueProducerScope, Continuation<*>?, Any?> {
    val variant: Byte
    var started = false
    var stateHolder: ValueProducerScope? = null
    /**
     * Holds the type string for variant 0 and the DensityProvider for variant 1.
     */
    val source: Any?
    val appContext: Context
    val uri: Uri
    val size: Int
    var state: ValueProducerScope? = null

    constructor(source: String?, context: Context, uri: Uri, size: Int, completion: Continuation<*>?) : super(2, completion) {
        this.variant = 0
        this.source = source
        this.appContext = context
        this.uri = uri
        this.size = size
    }
    constructor(size: Int, source: DensityProvider, context: Context, uri: Uri, completion: Continuation<*>?) : super(2, completion) {
        this.variant = 1
        this.size = size
        this.source = source
        this.appContext = context
        this.uri = uri
    }
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> {
        when (variant.toInt()) {
            0 -> {
                val coroutine = ImageLoadCoroutine(source as String?, appContext, uri, size, completion)
                coroutine.stateHolder = value as ValueProducerScope?
                return coroutine
            }
            else -> {
                val coroutine = ImageLoadCoroutine(size, source as DensityProvider, appContext, uri, completion)
                coroutine.stateHolder = value as ValueProducerScope?
                return coroutine
            }
        }
    }
    override fun invoke(p1: ValueProducerScope, p2: Continuation<*>?): Any? = (create(p2, p1) as ImageLoadCoroutine).invokeSuspend(Unit)


    override fun invokeSuspend(result: Any?): Any? {
        return when (variant.toInt()) {
            0 -> loadAnimated(result)
            else -> loadBitmap(result)
        }
    }

    private fun loadAnimated(result: Any?): Any? {
        var target = stateHolder
        val animatedDrawable: AnimatedImageDrawable?
        if (started) {
            target = state
            ResultChecks.throwOnFailure(result)
            animatedDrawable = result as AnimatedImageDrawable?
        } else {
            ResultChecks.throwOnFailure(result)
            val type = source as String?
            val types = AnimatedImageTypes.VALUES as Iterable<*>
            // A null type stays null and is looked up as null.
            val lowerType = type?.lowercase()
            // Only types listed as animated are decoded as an animated drawable.
            if (CollectionFunctions.contains(types, lowerType)) {
                val future = UriImageLoadLambda(appContext, uri, size, null, 0)
                // The scope moves from stateHolder to state before suspending, because the resumed
                // branch reads state.
                stateHolder = null
                state = target
                started = true
                val loaded = StdlibFunctions.withContext(IoDispatcher.INSTANCE, future, this)
                if (loaded === CoroutineMarkers.COROUTINE_SUSPENDED) {
                    return CoroutineMarkers.COROUTINE_SUSPENDED
                }
                animatedDrawable = loaded as AnimatedImageDrawable?
            } else {
                animatedDrawable = null
            }
        }
        // The scope must be non-null, and a null drawable is published as null.
        target!!.value = animatedDrawable
        return Unit
    }

    private fun loadBitmap(result: Any?): Any? {
        val holder = stateHolder
        val target: ValueProducerScope?
        val loaded: Any?
        if (started) {
            target = state
            ResultChecks.throwOnFailure(result)
            loaded = result
        } else {
            ResultChecks.throwOnFailure(result)
            val density = (source as DensityProvider).density()
            // Size 100 at density 2.0 loads at 300, while at exactly 1.5 it stays 100.
            val s2 = if (density > 1.5f) size * 3 else size

            val future = UriImageLoadLambda(appContext, uri, s2, null, 1)
            // Unlike variant 0, stateHolder is kept, because the fallback below reads its
            // backingState after resuming.
            stateHolder = holder
            state = holder
            started = true
            loaded = StdlibFunctions.withContext(IoDispatcher.INSTANCE, future, this)
            if (loaded === CoroutineMarkers.COROUTINE_SUSPENDED) {
                return CoroutineMarkers.COROUTINE_SUSPENDED
            }
            target = holder
        }
        val bitmap = loaded as Bitmap?
        // A failed load keeps the bitmap that is already shown.
        target!!.value = bitmap ?: holder!!.backingState.value as Bitmap?
        return Unit
    }
}
