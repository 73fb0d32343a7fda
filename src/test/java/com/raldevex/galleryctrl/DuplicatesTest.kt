/*
 * Checks the duplicates screen under Robolectric: three generated PNGs go into a temporary media
 * folder served by MediaStoreProvider, the main activity starts with media permissions granted,
 * and the test walks Menu, Duplicates and Keep best. image draws gradients, so large and small are
 * the same picture at two sizes while other is its mirror. settle waits until no visible text
 * mentions scanning before each check.
 */
package com.raldevex.galleryctrl

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import com.raldevex.galleryctrl.ScreenDriver.click
import com.raldevex.galleryctrl.ScreenDriver.texts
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
    private val activity get() = controller!!.get()

    @After
    fun closeTheActivity() {
        // Null-safe, so a test that failed before setup still tears down; the calls run in
        // lifecycle order.
        controller?.pause()?.stop()?.destroy()
    }

    /** A picture red from left to right and blue from top to bottom, or mirrored left to right. */
    private fun image(path: String, width: Int, height: Int, mirrored: Boolean): File {
        val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (y in 0 until height) for (x in 0 until width) {
            // Red ramps with x under integer division: at width 240, x = 239 gives 255 * 239 / 240
            // = 253; mirrored reverses the ramp.
            val red = 255 * (if (mirrored) width - 1 - x else x) / width
            picture.setPixel(x, y, Color.rgb(red, 128, 255 * y / height))
        }
        val file = File(media.root, path).also { it.parentFile!!.mkdirs() }
        // PNG is lossless, so the quality argument does not change the pixels.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Runs the main looper until the screen stops changing and says nothing about scanning. */
    private fun settle() = ScreenDriver.settle({ controller?.get() }, until = { "Scanning" !in texts(activity).joinToString("|") }, rounds = 1000)

    private fun click(text: String) = click(activity, text) { settle() }

    @Test
    fun keepBestKeepsTheLargerOfTwoSimilarImages() {
        val large = image("Camera/large.png", 240, 180, false)
        val small = image("Camera/small.png", 120, 90, false)
        val other = image("Camera/other.png", 240, 180, true)
        // The three images exist before the activity is built, so its first scan can include them.
        MediaStoreProvider.install(media.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()

        click("Menu")
        click("Duplicates")
        // Exactly one group: large and small match, other does not because its red runs the other
        // way.
        assertEquals(1, texts(activity).count { it == "2 similar images" })

        click("Keep best")
        // Keep best deletes only the smaller of the pair; the unmatched image stays.
        assertTrue(large.exists() && other.exists())
        assertFalse(small.exists())
        val names = app.container.thumbnailCache.pendingItems.value.map { it.displayName }
        // Sorted because the library's item order is not part of what is checked.
        assertEquals(listOf("large.png", "other.png"), names.sorted())
        assertFalse(texts(activity).contains("2 similar images"))
        // With its only group gone the screen shows the empty message.
        assertTrue(texts(activity).contains("No duplicates found"))
    }
}
