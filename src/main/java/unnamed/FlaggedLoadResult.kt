/*
 * A load result paired with the flag it was loaded for.
 */
package unnamed

data class FlaggedLoadResult(@JvmField val result: LoadResult?, @JvmField val flag: Boolean)
