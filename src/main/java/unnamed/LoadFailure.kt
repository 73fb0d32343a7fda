/*
 * A failed load: the error and the code the error-code lambda gave for it.
 */
package unnamed

data class LoadFailure(@JvmField val error: Throwable?, @JvmField val code: Int) : LoadResult
