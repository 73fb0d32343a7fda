package com.raldevex.galleryctrl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import host.AndroidKeyStoreProvider
import host.MediaStoreProvider
import java.io.File
import java.security.KeyStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VaultScreenTest {

    @get:Rule
    val media = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun fillTheMediaFolder() {
        AndroidKeyStoreProvider.install()
        val file = File(media.root, "Camera/beach.jpg").also { it.parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        MediaStoreProvider.install(media.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun closeTheActivity() {
        controller?.pause()?.stop()?.destroy()
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("galleryctrl_vault")
    }

    /** Runs the main looper until the screen stops changing; background loads post back to it. */
    private fun settle() {
        var last = ""
        var still = 0
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = controller?.get()?.let { describe(it.window.decorView) } ?: ""
            still = if (now == last) still + 1 else 0
            if (still >= 5) return
            last = now
            Thread.sleep(10)
        }
    }

    private fun describe(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is ViewGroup -> (0 until view.childCount).joinToString("") { describe(view.getChildAt(it)) }
        view is TextView -> view.text.toString() + "|"
        else -> (view.contentDescription ?: "").toString() + "|"
    }

    private fun views(activity: MainActivity): List<View> {
        val out = ArrayList<View>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            out += view
            if (view is ViewGroup) for (index in 0 until view.childCount) walk(view.getChildAt(index))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun texts(activity: MainActivity) = views(activity).filterIsInstance<TextView>().map { it.text.toString() }

    private fun cells(activity: MainActivity) =
        views(activity).filter { it.javaClass.simpleName == "SquareImage" }.map { it.contentDescription.toString() }

    private fun click(activity: MainActivity, text: String) {
        var view: View? = views(activity).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    @Test
    fun theVaultAsksForThePinThenAddsAndClears() {
        val lock = app.container.lockStore
        lock.setPin("2468")
        lock.lock()
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        settle()
        val activity = controller!!.get()
        click(activity, "Menu")
        click(activity, "Vault")
        assertTrue(texts(activity).contains("Enter your PIN"))
        assertFalse(texts(activity).contains("Add"))
        views(activity).filterIsInstance<EditText>().single().setText("2468")
        settle()
        click(activity, "Unlock")
        assertTrue(texts(activity).containsAll(listOf("Add", "Clear vault")))

        click(activity, "Add")
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = app.container.thumbnailCache.items.value.first().cover
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo.uri))
        val entries = app.container.vaultStore.entriesSource
        runBlocking { withTimeout(5_000) { entries.first { it.size == 1 } } }
        settle()
        assertEquals(listOf("beach.jpg"), cells(activity))

        click(activity, "Clear vault")
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        runBlocking { withTimeout(5_000) { entries.first { it.isEmpty() } } }
        settle()
        assertEquals(emptyList<String>(), cells(activity))
    }
}
