package com.raldevex.galleryctrl

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import host.MediaStoreProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectionTest {

    @get:Rule
    val media = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp
    private var controller: ActivityController<MainActivity>? = null
    private val activity get() = controller!!.get()

    @Before
    fun fillTheMediaFolder() {
        for (path in listOf("DCIM/Camera/beach.jpg", "DCIM/Camera/party.jpg", "Pictures/Screenshots/menu.png")) {
            val file = File(media.root, path).also { it.parentFile!!.mkdirs() }
            file.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        MediaStoreProvider.install(media.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        settle()
    }

    @After
    fun closeTheActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Runs the main looper until the screen stops changing and done holds; background work posts back to it. */
    private fun settle(done: () -> Boolean = { true }) {
        var last = ""
        var still = 0
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = views().joinToString("|") { (it as? TextView)?.text ?: it.contentDescription ?: "" }
            still = if (now == last) still + 1 else 0
            if (still >= 5 && done()) return
            last = now
            Thread.sleep(10)
        }
        throw AssertionError("the screen did not settle: ${texts()}")
    }

    private fun views(): List<View> {
        val out = ArrayList<View>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            out += view
            if (view is ViewGroup) for (index in 0 until view.childCount) walk(view.getChildAt(index))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun texts() = views().filterIsInstance<TextView>().map { it.text.toString() }

    private fun cells() = views().filter { it.javaClass.simpleName == "SquareImage" }

    private fun names() = cells().map { it.contentDescription.toString() }

    private fun click(text: String) {
        var view: View? = views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    private fun select(vararg names: String) {
        cells().first { it.contentDescription == names[0] }.performLongClick()
        settle()
        for (name in names.drop(1)) {
            cells().first { it.contentDescription == name }.performClick()
            settle()
        }
    }

    /** Chooses the option at index in the folder chooser. */
    private fun choose(index: Int) {
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(index)
        settle()
    }

    private fun type(text: String) {
        views().filterIsInstance<EditText>().single().setText(text)
        settle()
    }

    private fun album(name: String) = app.container.thumbnailCache.items.value.firstOrNull { it.name == name }?.count ?: 0

    @Test
    fun searchFindsPartOfANameAndAnEmptyQueryShowsNothing() {
        views().first { it.contentDescription == "Search" }.performClick()
        settle()
        type("BEA")
        settle { names().isNotEmpty() }
        assertEquals(listOf("beach.jpg"), names())
        type("screenshots")
        settle { names() != listOf("beach.jpg") }
        assertEquals(listOf("menu.png"), names())
        type("")
        assertEquals(emptyList<String>(), names())
        assertFalse(texts().contains("No photos"))
    }

    @Test
    fun copyingTwoItemsAddsThemToTheOtherFolder() {
        select("beach.jpg", "party.jpg")
        click("Copy to…")
        choose(1)
        settle { album("Screenshots") == 3 }
        assertEquals("Copied 2 of 2 items", ShadowToast.getTextOfLatestToast())
        assertTrue(File(media.root, "Pictures/Screenshots/party.jpg").isFile)
        assertEquals(2, album("Camera"))
        assertTrue(cells().none { it.isSelected })
    }

    @Test
    fun movingPutsAnItemInTheOtherAlbumOrANewFolder() {
        select("menu.png")
        click("Move to…")
        choose(0)
        settle { album("Camera") == 3 }
        assertTrue(File(media.root, "DCIM/Camera/menu.png").isFile)
        assertEquals(0, album("Screenshots"))

        select("party.jpg")
        click("Move to…")
        choose(1)
        type("Trips")
        click("OK")
        settle { album("Trips") == 1 }
        assertTrue(File(media.root, "Pictures/Trips/party.jpg").isFile)
    }

    @Test
    fun renamingChangesTheDisplayName() {
        select("beach.jpg")
        click("Rename")
        assertEquals("beach.jpg", views().filterIsInstance<EditText>().single().text.toString())
        type("sea.jpg")
        click("OK")
        settle { names().contains("sea.jpg") }
        assertFalse(names().contains("beach.jpg"))
        assertTrue(File(media.root, "DCIM/Camera/sea.jpg").isFile)
    }
}
