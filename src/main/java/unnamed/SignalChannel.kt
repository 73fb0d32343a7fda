/*
 * A channel of change signals: a new signal replaces one not yet taken, so a burst of changes
 * is read as one.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

class SignalChannel {
    @JvmField
    val channel = Channel<Unit>(Channel.CONFLATED)

    fun iterator(): SignalIterator = SignalIterator(channel.iterator())
}
