/*
 * Writes text as UTF-8 to a content Uri, replacing what was there (mode "wt"). (MediaSuspendLambda
 * state 0 is the same write.) The completion slot of the compiled lambda is not used: this runs as
 * a plain suspend function.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope

class UriWriteLambda(
    @JvmField val context: Context,
    @JvmField val uri: Uri,
    @JvmField val text: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val output = context.contentResolver.openOutputStream(uri, "wt") ?: throw FileNotFoundException(uri.toString())
        output.use { it.write(text.toByteArray(Charsets.UTF_8)) }
    }
}
