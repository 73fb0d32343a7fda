/*
 * Decodes a vault entry into a Bitmap as a suspend function. The loader's shared permits limit how
 * many decodes run at once, and any decode failure yields null.
 */
package unnamed

import android.graphics.Bitmap
import com.raldevex.galleryctrl.media.VaultEntry

class VaultBitmapLoader(
    private val loader: VaultImageLoader,
    private val entry: VaultEntry,
) : suspend (WorkScope) -> Bitmap? {

    override suspend fun invoke(scope: WorkScope): Bitmap? {
        // decoding waits for one of the loader's permits
        val permits = loader.decodePermits
        permits.acquire()
        try {
            // runCatching turns any decode error, including a failed Bitmap cast, into null.
            return runCatching {
                val options = DecodeOptions()
                options.maxSize = 4096
                loader.decode(entry, options) as Bitmap
            }.getOrNull()
        } finally {
            // Releasing in finally returns the permit after success, failure or cancellation.
            permits.release()
        }
    }
}
