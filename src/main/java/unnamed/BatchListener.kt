/*
 * Told once for each batch of events.
 */
package unnamed

interface BatchListener {
    fun onEvent()
}
