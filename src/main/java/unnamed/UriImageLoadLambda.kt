/*
 * Decodes the image behind a content Uri for the viewer, scaled down so that its longer side is at
 * most size pixels. Kind 0 gives the AnimatedImageDrawable of an animated image (null for a still
 * one), any other kind a Bitmap. A file that can't be read or decoded gives null. The completion
 * slot of the compiled lambda is not used: this runs as a plain suspend function.
 */
package unnamed

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

class UriImageLoadLambda(
    @JvmField val context: Context,
    @JvmField val uri: Uri,
    @JvmField val size: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val source = ImageDecoder.createSource(context.contentResolver, uri)
        val bound = ImageDecoder.OnHeaderDecodedListener { decoder, info, _ ->
            val width = info.size.width
            val height = info.size.height
            val longer = maxOf(width, height)
            if (longer > size) {
                decoder.setTargetSize(maxOf(1, width * size / longer), maxOf(1, height * size / longer))
            }
        }
        return try {
            if (kind == 0) {
                ImageDecoder.decodeDrawable(source, bound) as? AnimatedImageDrawable
            } else {
                ImageDecoder.decodeBitmap(source, bound)
            }
        } catch (e: IOException) {
            null
        }
    }
}
