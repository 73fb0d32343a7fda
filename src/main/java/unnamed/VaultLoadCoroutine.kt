/*
 * Loads one thumbnail into a produce-state holder. Kind 0 asks the repository's thumbnail cache
 * for a ThumbnailRequest's bitmap, and any other kind asks the vault thumbnails for a VaultEntry.
 * index is passed along unchanged in both cases.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import com.raldevex.galleryctrl.media.VaultEntry

class VaultLoadCoroutine(
    private val repo: MediaRepository,
    private val target: Any,
    private val index: Int,
    private val kind: Byte,
) {
    suspend fun invoke(holder: ProduceStateScope<Any?>) {
        when (kind.toInt()) {
            0 -> {
                val repository = repo.thumbnailCache
                holder.value = repository.loadBitmap(target as ThumbnailRequest, index)
            }
            else -> {
                val vault = repo.vaultStore
                holder.value = vault.getThumbnail(target as VaultEntry, index)
            }
        }
    }
}
