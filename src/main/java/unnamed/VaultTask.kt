/*
 * The vault's start: makes the vault folder, loads the index (moving a legacy plain index.json to
 * the encrypted index.bin), publishes the entries and marks the store ready; then encrypts the
 * legacy plain media files (<id>.bin) one by one, counting down the pending ones and counting up
 * those converted, under the migration lock so that a wipe can't interleave. A file is converted
 * only while the free space can hold its encrypted copy.
 */
package unnamed

import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class VaultTask(
    @JvmField val store: VaultStore,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dir = store.vaultDir
        dir.mkdirs()
        store.entriesState.value = store.bufferPool.withLock { store.loadIndex() }
        store.ready = true
        store.migrationLock.withLock {
            val legacy = dir.listFiles { file -> file.name.endsWith(".bin") && file != store.indexFile }.orEmpty()
            store.pendingCountState.value = legacy.size
            for (file in legacy) {
                val opener = StreamOpener { FileInputStream(it) }
                val result = VariantDispatcher.migrateCacheFile(dir, file.name.removeSuffix(".bin"), store.cryptoParams, opener, dir.usableSpace)
                if (result == MigrationResult.CONVERTED || result == MigrationResult.RESUMED) store.convertedCountState.value++
                store.pendingCountState.value--
            }
        }
    }
}
