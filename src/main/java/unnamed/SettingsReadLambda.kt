/*
 * Reads the folder names a settings backup writes beside the folder ids, as bucket id to name.
 * They come from the container's media list (a container without one gives no names, and folders
 * are written with their ids alone). The completion slot of the compiled lambda is not
 * used: this runs as a plain suspend function.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SettingsReadLambda(
    @JvmField val holder: AppContainer,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val names = HashMap<Long, String>()
        for (album in holder.thumbnailCache?.items?.value.orEmpty()) {
            names[album.bucketId] = album.name
        }
        return names
    }
}
