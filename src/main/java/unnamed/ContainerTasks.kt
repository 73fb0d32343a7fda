/*
 * The container's start-up work on the app scope. ContainerTask hands back the persisted read
 * grants of other apps' URIs once (GalleryStorageHelper.releasePermissions, kept to a single run by
 * its marker). ContainerSyncTask deletes the plain copies of vault entries that an earlier run left
 * in the cache, so that no decrypted copy outlives the run that made it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ContainerTask(
    @JvmField val container: AppContainer,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = container.storage.releasePermissions()
}

class ContainerSyncTask(
    @JvmField val container: AppContainer,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        container.vaultStore.getCacheVaultDir().listFiles()?.forEach { it.delete() }
    }
}
