/*
 * Maps a variant code to one of ThumbnailLoader's load calls, and any unknown code falls back to
 * loadPending.
 */
package unnamed

internal suspend fun ThumbnailLoader.runVariant(variant: Int) {
    when (variant) {
        0 -> loadPending()
        1 -> loadVisible()
        2 -> loadAll()
        3 -> loadVisible()
        4 -> loadRemaining()
        5 -> loadAll()
        6 -> loadRemaining()
        else -> loadPending()
    }
}
