/*
 * A failed result held as a plain value, for Kotlin state machines that keep an outcome as Any?.
 */
package unnamed

class FailureResult(@JvmField val exception: Throwable)
