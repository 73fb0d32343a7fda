/*
 * The app's settings as one value: grid columns, the on-this-day toggle, the slideshow interval,
 * the vault lock and its timeout, hiding from screenshots and from recents, and the hidden and
 * pinned folder ids. The field names are the keys of the settings backup; equal settings compare
 * equal, so a settings flow can drop repeats.
 */
package unnamed

data class GallerySettings(
    @JvmField val columns: Int,
    @JvmField val onThisDay: Boolean,
    @JvmField val slideInterval: SortOption,
    @JvmField val lockVault: Boolean,
    @JvmField val lockTimeout: LockTiming,
    @JvmField val hideScreenshots: Boolean,
    @JvmField val hideRecents: Boolean,
    @JvmField val hiddenIds: Set<Long>,
    @JvmField val pinnedIds: List<Long>,
)
