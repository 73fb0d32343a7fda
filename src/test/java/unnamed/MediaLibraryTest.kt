/*
 * Checks ThumbnailCache, the repository the application container builds, against a temporary
 * media folder handed to MediaStoreProvider.install. Before each test the folder holds three
 * images and one video with set modified times. Tests call onMediaChanged to start a load, then
 * wait in loaded until pendingItems reaches the expected size and isLoading is false. The checks
 * cover item order, the per-folder albums in items, reloads after provider.scan, thumbnail loading
 * and caching, the date the container's dates helper picks, and a viewer still produced inside
 * ComposeHostActivity.
 */
package unnamed

import android.graphics.Bitmap
import android.media.ExifInterface
import android.os.Looper
import com.raldevex.galleryctrl.GalleryCtrlApp
import host.MediaStoreProvider
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
// ContentResolver.loadThumbnail decodes through ImageDecoder, which needs the native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaLibraryTest {

    @get:Rule
    val media = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp
    private lateinit var provider: MediaStoreProvider

    @Before
    fun fillTheMediaFolder() {
        // Modified times set the order: beach 3_000_000_000_000, menu 2_000_000_000_000, clip
        // 1_500_000_000_000, party 1_000_000_000_000. That gives the newest-first order the first
        // test expects.
        image("Camera/beach.jpg", 200, 100, modified = 3_000_000_000_000L)
        image("Camera/party.png", 40, 30, modified = 1_000_000_000_000L)
        image("Screenshots/menu.png", 30, 60, modified = 2_000_000_000_000L)
        file("Camera/clip.mp4", modified = 1_500_000_000_000L).writeBytes(ByteArray(64))
        provider = MediaStoreProvider.install(media.root)
    }

    @After
    fun closeTheHost() = ComposeHostActivity.close()

    /**
     * Creates any missing parent folders and an empty file, then sets its modified time.
     */
    private fun file(path: String, modified: Long): File =
        File(media.root, path).also { it.parentFile!!.mkdirs(); it.createNewFile(); it.setLastModified(modified) }

    private fun image(path: String, width: Int, height: Int, modified: Long, exifDate: String? = null): File {
        val file = file(path, modified)
        // The extension picks the encoder, so the mime type follows the name, as image/jpeg does
        // for beach.jpg.
        val format = if (path.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, it) }
        if (exifDate != null) {
            ExifInterface(file).apply { setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, exifDate) }.saveAttributes()
        }
        // Writing the pixels and the EXIF tag moves the file's modified time to now, so the given
        // time is set once more.
        file.setLastModified(modified)
        return file
    }

    /** The media repository as the app's start builds it. */
    private fun repository() = app.container.thumbnailCache

    /**
     * Waits for a pendingItems emission of exactly count items and then for isLoading to turn
     * false, failing after ten seconds. It returns that list.
     */
    private fun loaded(repository: ThumbnailCache, count: Int): List<ThumbnailRequest> = runBlocking {
        withTimeout(10_000) {
            repository.pendingItems.first { it.size == count }.also { repository.isLoading.first { !it } }
        }
    }

    private fun names(items: List<ThumbnailRequest>) = items.map { it.displayName }

    @Test
    fun theLibraryLoadsNewestFirstWithOneAlbumPerFolderAndReloadsWhenTheStoreChanges() {
        val repository = repository()
        repository.onMediaChanged(false)
        val items = loaded(repository, 4)

        assertEquals(listOf("beach.jpg", "menu.png", "clip.mp4", "party.png"), names(items))
        assertFalse(repository.isLoading.value)
        // Camera holds beach, party and clip; Screenshots holds menu.
        assertEquals(listOf("Camera" to 3, "Screenshots" to 1), repository.items.value.map { it.name to it.count })
        // The album's cover is the very item object from the list, its newest entry.
        assertSame(items[0], repository.items.value[0].cover)
        assertEquals(items[0].bucketId, repository.items.value[0].bucketId)
        val beach = items[0]
        assertEquals(listOf(200, 100, "image/jpeg"), listOf(beach.width, beach.height, beach.mimeType))
        assertTrue(items[2].isVideo())

        // The same query again, with the data there: no new load is started.
        val lastLoad = repository.loadJob
        repository.onMediaChanged(false)
        // An unchanged loadJob shows that the call reused the finished load.
        assertSame(lastLoad, repository.loadJob)

        image("Screenshots/new.png", 20, 20, modified = 4_000_000_000_000L)
        provider.scan()
        // The store's change notice is delivered on the main looper; idling it starts the reload
        // that loaded then waits for.
        shadowOf(Looper.getMainLooper()).idle()
        val reloaded = loaded(repository, 5)
        // new.png has the latest modified time, 4_000_000_000_000, so it comes first.
        assertEquals("new.png", reloaded[0].displayName)
        assertEquals(listOf("Camera" to 3, "Screenshots" to 2), repository.items.value.map { it.name to it.count })
    }

    @Test
    fun aLoadThatFoundNothingRunsAgainOnTheNextCall() {
        media.root.listFiles()!!.forEach { it.deleteRecursively() }
        provider.scan()
        val repository = repository()
        repository.onMediaChanged(false)
        // Waits on the load job itself rather than on an item count.
        runBlocking { repository.loadJob?.join() }
        assertEquals(emptyList<ThumbnailRequest>(), repository.pendingItems.value)

        // The store's change notice waits on the main looper; the next call loads on its own.
        image("Camera/new.png", 20, 20, modified = 4_000_000_000_000L)
        provider.scan()
        // The main looper is not idled here, so this onMediaChanged call has to start the load.
        repository.onMediaChanged(false)
        assertEquals(listOf("new.png"), names(loaded(repository, 1)))
    }

    @Test
    fun aThumbnailFitsTheRequestedSizeIsCachedAndIsNullOnceTheFileIsGone() = runBlocking {
        val repository = repository()
        repository.onMediaChanged(false)
        val items = loaded(repository, 4)
        val beach = items.first { it.displayName == "beach.jpg" }

        // 64 bounds both sides: beach is 200 by 100, so any size from 1 to 64 on each side passes.
        val thumbnail = repository.loadBitmap(beach, 64)!!
        assertTrue("${thumbnail.width}x${thumbnail.height}", thumbnail.width in 1..64 && thumbnail.height in 1..64)
        // A second request for the same item and size returns the same Bitmap object.
        assertSame(thumbnail, repository.loadBitmap(beach, 64))

        val party = items.first { it.displayName == "party.png" }
        assertTrue(File(media.root, "Camera/party.png").delete())
        // party's thumbnail was never requested before, so this call reaches the deleted file.
        assertNull(repository.loadBitmap(party, 64))
    }

    @Test
    fun theDateOfAPhotoIsItsExifDateBeforeItsDateTaken() {
        image("Camera/old.jpg", 20, 10, modified = 3_500_000_000_000L, exifDate = "2019:07:14 23:30:00")
        provider.scan()
        val repository = repository()
        repository.onMediaChanged(false)
        val items = loaded(repository, 5)
        val dates = app.container.dates

        val old = items.first { it.displayName == "old.jpg" }
        // The media store's date taken (here a day later) gives way to the EXIF date as written.
        old.dateTaken = 1_563_200_000_000L
        // 1_563_200_000_000 is 2019-07-15T14:13:20Z, which is 15 July at +09:00, while the EXIF
        // date gives 14 July.
        assertEquals(LocalDate.of(2019, 7, 14), dates.resolveDate(old, ZoneOffset.ofHours(9)))

        // Without EXIF (a video) the date taken counts, in the given zone: 2017-07-14T02:40Z.
        val clip = items.first { it.displayName == "clip.mp4" }
        clip.dateTaken = 1_500_000_000_000L
        assertEquals(LocalDate.of(2017, 7, 14), dates.resolveDate(clip, ZoneOffset.UTC))
        // 02:40Z is 21:40 on 13 July at -05:00, the day expected after dateModified is bumped.
        assertEquals(LocalDate.of(2017, 7, 13), dates.resolveDate(clip.also { it.dateModified++ }, ZoneOffset.ofHours(-5)))
    }

    @Test
    fun theViewerLoadsAStillAtThreeTimesItsSizeOnADenseDisplay() {
        val repository = repository()
        repository.onMediaChanged(false)
        val beach = loaded(repository, 4).first { it.displayName == "beach.jpg" }
        lateinit var still: MutableValue
        // Asks for a still of beach at size 50 with a display density of 2, and keeps the produced
        // state.
        ComposeHostActivity.show { composer ->
            val load = ImageLoadCoroutine(50, DisplayDensity { 2f }, app, beach.uri, null)
            still = ComposeHelpers.produceState(null, beach.uri, load, composer, 0)
        }
        // Polls for up to about two seconds, settling the main looper after each 10 ms sleep so
        // the produced value can arrive.
        repeat(200) { if (still.value == null) { Thread.sleep(10); ComposeHostActivity.settle() } }

        val bitmap = still.value as Bitmap
        // 150 by 75 keeps beach's 200 by 100 shape at three times the requested 50.
        assertEquals(listOf(150, 75), listOf(bitmap.width, bitmap.height))
    }
}
