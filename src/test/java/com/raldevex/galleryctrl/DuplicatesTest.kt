package com.raldevex.galleryctrl

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import host.MediaStoreProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DuplicatesTest {

    @get:Rule
    val media = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun closeTheActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    /** A picture red from left to right and blue from top to bottom, or mirrored left to right. */
    private fun image(path: String, width: Int, height: Int, mirrored: Boolean): File {
        val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (y in 0 until height) for (x in 0 until width) {
            val red = 255 * (if (mirrored) width - 1 - x else x) / width
            picture.setPixel(x, y, Color.rgb(red, 128, 255 * y / height))
        }
        val file = File(media.root, path).also { it.parentFile!!.mkdirs() }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Runs the main looper until the screen stops changing and says nothing about scanning. */
    private fun settle() {
        var last = ""
        var still = 0
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = texts().joinToString("|")
            still = if (now == last && "Scanning" !in now) still + 1 else 0
            if (still >= 5) return
            last = now
            Thread.sleep(10)
        }
    }

    private fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) out += view.text.toString()
            if (view is ViewGroup) for (index in 0 until view.childCount) walk(view.getChildAt(index))
        }
        controller?.get()?.let { walk(it.window.decorView) }
        return out
    }

    private fun click(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(controller!!.get().window.decorView) ?: throw AssertionError("no \"$text\" in ${texts()}")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    @Test
    fun keepBestKeepsTheLargerOfTwoSimilarImages() {
        val large = image("Camera/large.png", 240, 180, false)
        val small = image("Camera/small.png", 120, 90, false)
        val other = image("Camera/other.png", 240, 180, true)
        MediaStoreProvider.install(media.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()

        click("Menu")
        click("Duplicates")
        assertEquals(1, texts().count { it == "2 similar images" })

        click("Keep best")
        assertTrue(large.exists() && other.exists())
        assertFalse(small.exists())
        val names = app.container.thumbnailCache.pendingItems.value.map { it.displayName }
        assertEquals(listOf("large.png", "other.png"), names.sorted())
        assertFalse(texts().contains("2 similar images"))
        assertTrue(texts().contains("No duplicates found"))
    }
}
