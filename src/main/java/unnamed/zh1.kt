/*
 * A load result paired with the flag it was loaded for.
 */
package unnamed

data class zh1(@JvmField val result: LoadResult?, @JvmField val flag: Boolean)
