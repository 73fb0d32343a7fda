/*
 * The load calls that ThumbnailLoadLambda's runVariant chooses between. Nothing in the app runs a
 * variant, so nothing implements them yet.
 */
package unnamed

interface ThumbnailLoader {
    suspend fun loadPending()

    suspend fun loadVisible()

    suspend fun loadAll()

    suspend fun loadRemaining()
}
