/*
 * Holds one of two deferred actions, picked by the constructor used. Kind 0 sets or clears the
 * secure-window flag on an activity and switches its recents screenshot. Kind 1 copies a manager's
 * selected text to the clipboard. apply runs whichever action was chosen, casting target back to
 * the type its constructor stored, so kind and target must always stay paired.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager

class SecureWindowCoroutine private constructor(
    private val kind: Int,
    private val secure: Boolean,
    private val target: Any,
    private val flag: Boolean,
) {
    constructor(secure: Boolean, activity: BaseActivity, hideRecents: Boolean) : this(0, secure, activity, hideRecents)

    constructor(manager: ja2, cancelSelection: Boolean) : this(1, false, manager, cancelSelection)

    fun apply() {
        when (kind) {
            0 -> {
                val activity: Activity = target as BaseActivity
                if (secure) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
                // Recents screenshots are enabled only when flag is false.
                activity.setRecentsScreenshotEnabled(!flag)
            }
            else -> copySelection(target as ja2)
        }
    }

    // Puts the selected text on the clipboard; with the flag set the selection collapses to its end.
    private fun copySelection(manager: ja2) {
        var text: nb? = null
        if (!nb2.d(manager.l().b)) {
            // The text is read before the selection collapses below, so the clipboard still gets
            // the whole selection.
            text = gn1.m(manager.l())
            if (flag) {
                val end = nb2.f(manager.l().b)
                val collapsed: sa2 = ja2.b(manager.l().a, nn1.b(end, end))
                manager.c.invoke(collapsed)
                manager.r(dj0.None)
            }
        }
        if (text != null) {
            val clipboard: bo? = manager.g
            if (clipboard != null) {
                val entry: ao = pe2.M0(text)
                (clipboard as s3).a.l().setPrimaryClip(entry.a)
            }
        }
    }
}
