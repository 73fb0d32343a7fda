/*
 * Exercises the selection actions of the main activity on a folder laid out as DCIM/Camera and
 * Pictures/Screenshots: search by part of a name, copy, move to another album or a new folder, and
 * rename. A long press starts a selection and taps add to it; actions then open a folder chooser,
 * a text field or both. Because the work ends in the background, settle waits on album counts or
 * grid names read from the library.
 */
package com.raldevex.galleryctrl

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import com.raldevex.galleryctrl.ScreenDriver.cellNames
import com.raldevex.galleryctrl.ScreenDriver.cells
import com.raldevex.galleryctrl.ScreenDriver.click
import com.raldevex.galleryctrl.ScreenDriver.texts
import com.raldevex.galleryctrl.ScreenDriver.views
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
        // No modification times are set; the tests pick cells by name, not position.
        for (path in listOf("DCIM/Camera/beach.jpg", "DCIM/Camera/party.jpg", "Pictures/Screenshots/menu.png")) ScreenDriver.image(media.root, path)
        MediaStoreProvider.install(media.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Built in the setup, so every test starts on the photo grid.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        settle()
    }

    @After
    fun closeTheActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Runs the main looper until the screen stops changing and done holds; background work posts back to it. */
    private fun settle(done: () -> Boolean = { true }) = ScreenDriver.settle({ controller?.get() }, until = done, rounds = 500)

    private fun names() = cellNames(activity)

    private fun click(text: String) = click(activity, text) { settle() }

    private fun select(vararg names: String) {
        // The long press on the first name starts the selection and taps on the rest add to it;
        // calling with no names throws.
        cells(activity).first { it.contentDescription == names[0] }.performLongClick()
        settle()
        for (name in names.drop(1)) {
            cells(activity).first { it.contentDescription == name }.performClick()
            settle()
        }
    }

    /** Chooses the option at index in the folder chooser. */
    private fun choose(index: Int) {
        // Clicks by position in the latest dialog; the cast fails if that dialog is not an
        // AlertDialog.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(index)
        settle()
    }

    private fun type(text: String) {
        // single throws unless exactly one text field is visible.
        views(activity).filterIsInstance<EditText>().single().setText(text)
        settle()
    }

    /**
     * An album that does not exist counts as 0, which covers an emptied folder and a new one not
     * yet scanned.
     */
    private fun album(name: String) = app.container.thumbnailCache.items.value.firstOrNull { it.name == name }?.count ?: 0

    @Test
    fun searchFindsPartOfANameAndAnEmptyQueryShowsNothing() {
        views(activity).first { it.contentDescription == "Search" }.performClick()
        settle()
        // BEA finds beach.jpg, so the match ignores case and takes part of a name.
        type("BEA")
        settle { names().isNotEmpty() }
        assertEquals(listOf("beach.jpg"), names())
        // menu.png does not contain this word in its name, so the match also reaches its folder.
        type("screenshots")
        // Waits for the grid to change away from the previous result before asserting.
        settle { names() != listOf("beach.jpg") }
        assertEquals(listOf("menu.png"), names())
        type("")
        // An empty query shows no cells and no empty-library message.
        assertEquals(emptyList<String>(), names())
        assertFalse(texts(activity).contains("No photos"))
    }

    @Test
    fun copyingTwoItemsAddsThemToTheOtherFolder() {
        select("beach.jpg", "party.jpg")
        click("Copy to…")
        // Here option 1 is Screenshots: its count must go from 1 to 3.
        choose(1)
        settle { album("Screenshots") == 3 }
        // The toast reports copied items out of requested ones.
        assertEquals("Copied 2 of 2 items", ShadowToast.getTextOfLatestToast())
        assertTrue(File(media.root, "Pictures/Screenshots/party.jpg").isFile)
        // Copying leaves the originals, so Camera still holds 2.
        assertEquals(2, album("Camera"))
        // The selection is cleared once the copy is done.
        assertTrue(cells(activity).none { it.isSelected })
    }

    @Test
    fun movingPutsAnItemInTheOtherAlbumOrANewFolder() {
        select("menu.png")
        click("Move to…")
        // Option 0 is Camera here; moving its only item empties Screenshots.
        choose(0)
        settle { album("Camera") == 3 }
        assertTrue(File(media.root, "DCIM/Camera/menu.png").isFile)
        assertEquals(0, album("Screenshots"))

        select("party.jpg")
        click("Move to…")
        // Here option 1 leads to a name field, and the typed folder Trips is made under Pictures.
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
        // The rename field starts with the current name.
        assertEquals("beach.jpg", views(activity).filterIsInstance<EditText>().single().text.toString())
        type("sea.jpg")
        click("OK")
        settle { names().contains("sea.jpg") }
        assertFalse(names().contains("beach.jpg"))
        // The file is renamed on disk inside its own folder.
        assertTrue(File(media.root, "DCIM/Camera/sea.jpg").isFile)
    }
}
