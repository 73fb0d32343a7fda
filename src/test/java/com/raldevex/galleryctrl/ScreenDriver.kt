package com.raldevex.galleryctrl

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.robolectric.Shadows.shadowOf

/*
 * The helpers the Robolectric screen tests share to drive an activity the way a user would: write a
 * small image into the media folder, let the main looper run until the visible screen stops changing
 * (background loads post back to it), list the visible views, texts and grid cells ("SquareImage"
 * views), and click a view by its text. Each test keeps only the setup that is its own.
 */
internal object ScreenDriver {

    /** Writes a small JPEG at path under root, last modified at modified when given. */
    fun image(root: File, path: String, modified: Long? = null): File {
        val file = File(root, path).also { it.parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (modified != null) file.setLastModified(modified)
        return file
    }

    /**
     * Runs the main looper until the screen of activity stops changing and, when given, until holds.
     * Gives up quietly after rounds tries of 10 ms, or with an AssertionError when until never held.
     */
    fun settle(activity: () -> Activity?, until: (() -> Boolean)? = null, rounds: Int = 300) {
        var last = ""
        var still = 0
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = activity()?.let { describe(it.window.decorView) } ?: ""
            still = if (now == last) still + 1 else 0
            if (still >= 5 && (until == null || until())) return
            last = now
            Thread.sleep(10)
        }
        if (until != null) throw AssertionError("the screen did not settle: ${activity()?.let { texts(it) }}")
    }

    /** The texts and descriptions of the visible views under view, in order. */
    fun describe(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is ViewGroup -> (0 until view.childCount).joinToString("") { describe(view.getChildAt(it)) }
        view is TextView -> view.text.toString() + "|"
        else -> (view.contentDescription ?: "").toString() + "|"
    }

    /** The visible views of activity, parents before children. */
    fun views(activity: Activity): List<View> {
        val out = ArrayList<View>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            out += view
            if (view is ViewGroup) for (index in 0 until view.childCount) walk(view.getChildAt(index))
        }
        walk(activity.window.decorView)
        return out
    }

    fun texts(activity: Activity) = views(activity).filterIsInstance<TextView>().map { it.text.toString() }

    /** The visible grid cells. */
    fun cells(activity: Activity) = views(activity).filter { it.javaClass.simpleName == "SquareImage" }

    /** The names of the visible grid cells. */
    fun cellNames(activity: Activity) = cells(activity).map { it.contentDescription.toString() }

    /** Clicks the nearest clickable ancestor of the first view showing or described by text, then runs then. */
    fun click(activity: Activity, text: String, then: () -> Unit = { settle({ activity }) }) {
        var view: View? = views(activity).firstOrNull { (it as? TextView)?.text?.toString() == text || it.contentDescription == text }
            ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        then()
    }
}
