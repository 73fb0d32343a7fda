/*
 * Keeps the repository's settings state current for as long as the app runs: every state of the
 * settings flow is parsed into firstStore, and secondStore turns true once the first one has been
 * read. The completion slot of the compiled lambda is not used: this runs as a plain suspend
 * function.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SettingsTask(
    @JvmField val repository: GalleryStorageHelper,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.settingsSource.collect {
            repository.firstStore.value = GalleryStorageHelper.parseSettings(it as PreferenceMap)
            repository.secondStore.value = true
        }
    }
}
