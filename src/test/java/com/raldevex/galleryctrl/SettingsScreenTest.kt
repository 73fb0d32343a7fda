/*
 * Covers the settings screen of the main activity: a toggle and a column choice that persist
 * across recreation and set FLAG_SECURE, Change PIN asking for the current PIN, a folder hidden
 * from its album shown again from settings, and a backup restored over a later change. Settings
 * are written asynchronously, so waitUntil polls the stored GallerySettings and stateOf reads the
 * text that follows a row's title. Each test closes the activity and passes null to
 * BiometricGate.setState afterward.
 */
package com.raldevex.galleryctrl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import com.raldevex.galleryctrl.ScreenDriver.cellNames
import com.raldevex.galleryctrl.ScreenDriver.click
import com.raldevex.galleryctrl.ScreenDriver.texts
import host.MediaStoreProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.BiometricGate
import unnamed.GallerySettings

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {

    @get:Rule
    val media = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp
    private var controller: ActivityController<MainActivity>? = null
    private val activity get() = controller!!.get()
    /**
     * Read from the store's current value on each access, never cached.
     */
    private val settings get() = app.container.storage.firstStore.value as GallerySettings

    @Before
    fun fillTheMediaFolder() {
        image("Camera/beach.jpg", 3_000_000_000_000L)
        image("Screenshots/menu.png", 1_000_000_000_000L)
        MediaStoreProvider.install(media.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        settle()
    }

    @After
    fun closeTheActivity() {
        controller?.pause()?.stop()?.destroy()
        // setState is called on the class itself, so its state would otherwise outlive this
        // activity into the next test.
        BiometricGate.setState(null)
    }

    private fun image(path: String, modified: Long) = ScreenDriver.image(media.root, path, modified)

    private fun settle() = ScreenDriver.settle({ controller?.get() })

    /**
     * More rounds than a plain settle because stored writes finish in the background.
     */
    private fun waitUntil(condition: () -> Boolean) = ScreenDriver.settle({ controller?.get() }, until = condition, rounds = 800)

    /** The supporting line of the settings row titled title. */
    private fun stateOf(title: String) = texts(activity).let { it[it.indexOf(title) + 1] }

    @Test
    fun aSettingChangedOnTheSettingsScreenIsReadBackAfterRecreation() {
        click(activity, "Settings")
        // Block screenshots starts off.
        assertEquals("Off", stateOf("Block screenshots"))
        click(activity, "Block screenshots")
        waitUntil { settings.hideScreenshots }
        click(activity, "Grid columns")
        // Item 1 of the column choices gives 3 columns here.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        waitUntil { settings.columns == 3 }

        // Recreation rebuilds the screen from the stored settings, so the rows below show the
        // saved values.
        controller!!.recreate()
        settle()
        assertEquals("On", stateOf("Block screenshots"))
        assertEquals("3", stateOf("Grid columns"))
        // The mask isolates FLAG_SECURE from the window's other flags.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun changePinOpensTheLockScreenOnTheCurrentPin() {
        // With a PIN already set, Change PIN first asks for it.
        app.container.lockStore.setPin("2468")
        click(activity, "Settings")
        click(activity, "Change PIN")
        assertTrue(texts(activity).contains("Enter your current PIN"))
    }

    @Test
    fun aFolderHiddenFromItsAlbumLeavesPhotosUntilShownAgainInSettings() {
        click(activity, "Menu")
        click(activity, "Screenshots")
        click(activity, "Hide folder")
        // Hiding the folder removes menu.png from the photo grid.
        waitUntil { cellNames(activity) == listOf("beach.jpg") }

        click(activity, "Settings")
        // The hidden folder is listed by name with a Show action as its supporting line.
        assertEquals("Show", stateOf("Screenshots"))
        click(activity, "Show")
        waitUntil { settings.hiddenIds.isEmpty() }
        activity.onBackPressed()
        settle()
        // beach.jpg comes first, following the descending modification times.
        assertEquals(listOf("beach.jpg", "menu.png"), cellNames(activity))
    }

    @Test
    fun aRestoredBackupBringsTheOldValueBack() {
        // The same file receives the backup and is read back by the restore.
        val file = File(app.filesDir, "settings.json")
        click(activity, "Settings")
        click(activity, "Back up settings")
        // The screen asks for a document to create; answer replies with this file.
        answer(Intent.ACTION_CREATE_DOCUMENT, file)
        waitUntil { file.length() > 0 }

        click(activity, "Block screenshots")
        waitUntil { settings.hideScreenshots }
        click(activity, "Restore settings")
        answer(Intent.ACTION_OPEN_DOCUMENT, file)
        // Restoring brings back the value saved before the toggle.
        waitUntil { !settings.hideScreenshots }
        assertEquals("Off", stateOf("Block screenshots"))
    }

    private fun answer(action: String, file: File) {
        // Takes the next activity started for a result and fails if there is none.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(action, request.action)
        assertTrue(request.type == "application/json")
        // The reply carries a file URI, which the screen writes to or reads from.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }
}
