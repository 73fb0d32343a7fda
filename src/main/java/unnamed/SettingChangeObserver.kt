/*
 * Signals each change of the observed content on its SignalChannel.
 */
package unnamed

import android.database.ContentObserver
import android.os.Handler

class SettingChangeObserver(handler: Handler?, @JvmField val signals: SignalChannel) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        signals.channel.trySend(Unit)
    }
}
