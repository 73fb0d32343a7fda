package com.raldevex.galleryctrl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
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
        BiometricGate.setState(null)
    }

    private fun image(path: String, modified: Long) {
        val file = File(media.root, path).also { it.parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.setLastModified(modified)
    }

    /** Runs the main looper until the screen stops changing; background work posts back to it. */
    private fun settle() {
        var last = ""
        var still = 0
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = texts().joinToString("|") + cells()
            still = if (now == last) still + 1 else 0
            if (still >= 5) return
            last = now
            Thread.sleep(10)
        }
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return settle()
            Thread.sleep(10)
        }
        throw AssertionError("timed out; settings $settings")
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

    private fun cells() = views().filter { it.javaClass.simpleName == "SquareImage" }.map { it.contentDescription.toString() }

    private fun click(text: String) {
        var view: View? = views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    /** The supporting line of the settings row titled title. */
    private fun stateOf(title: String) = texts().let { it[it.indexOf(title) + 1] }

    @Test
    fun aSettingChangedOnTheSettingsScreenIsReadBackAfterRecreation() {
        click("Settings")
        assertEquals("Off", stateOf("Block screenshots"))
        click("Block screenshots")
        waitUntil { settings.hideScreenshots }
        click("Grid columns")
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        waitUntil { settings.columns == 3 }

        controller!!.recreate()
        settle()
        assertEquals("On", stateOf("Block screenshots"))
        assertEquals("3", stateOf("Grid columns"))
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun changePinOpensTheLockScreenOnTheCurrentPin() {
        app.container.lockStore.setPin("2468")
        click("Settings")
        click("Change PIN")
        assertTrue(texts().contains("Enter your current PIN"))
    }

    @Test
    fun aFolderHiddenFromItsAlbumLeavesPhotosUntilShownAgainInSettings() {
        click("Menu")
        click("Screenshots")
        click("Hide folder")
        waitUntil { cells() == listOf("beach.jpg") }

        click("Settings")
        assertEquals("Show", stateOf("Screenshots"))
        click("Show")
        waitUntil { settings.hiddenIds.isEmpty() }
        activity.onBackPressed()
        settle()
        assertEquals(listOf("beach.jpg", "menu.png"), cells())
    }

    @Test
    fun aRestoredBackupBringsTheOldValueBack() {
        val file = File(app.filesDir, "settings.json")
        click("Settings")
        click("Back up settings")
        answer(Intent.ACTION_CREATE_DOCUMENT, file)
        waitUntil { file.length() > 0 }

        click("Block screenshots")
        waitUntil { settings.hideScreenshots }
        click("Restore settings")
        answer(Intent.ACTION_OPEN_DOCUMENT, file)
        waitUntil { !settings.hideScreenshots }
        assertEquals("Off", stateOf("Block screenshots"))
    }

    private fun answer(action: String, file: File) {
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(action, request.action)
        assertTrue(request.type == "application/json")
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }
}
