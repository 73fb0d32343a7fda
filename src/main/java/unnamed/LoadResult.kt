/*
 * What a ResultRepository load gives.
 */
package unnamed

interface LoadResult
