/*
 * Runs the two forms of MediaSuspendLambda directly as suspend functions inside runBlocking. Built
 * from items, a query and a date formatter, it keeps the items whose name, folder or formatted
 * date contains the query, ignoring case and keeping input order. Built from a context and a uri,
 * it gives a pair telling whether the media store can read that uri, along with a display name.
 */
package unnamed

import android.content.ContentUris
import android.provider.MediaStore
import host.MediaStoreProvider
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaSuspendLambdaTest {

    @get:Rule
    val media = TemporaryFolder()

    /**
     * The lambda is invoked as a CoroutineScope extension, with runBlocking's scope as the
     * receiver.
     */
    @Suppress("UNCHECKED_CAST")
    private fun run(lambda: MediaSuspendLambda): Any? = runBlocking { (lambda as suspend CoroutineScope.() -> Any?)(this) }

    private fun item(name: String, folder: String, day: LocalDate) = ThumbnailRequest().apply {
        displayName = name
        folderName = folder
        // Noon in the default zone keeps the instant well inside the named day there.
        dateTaken = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    @Test
    fun theSearchKeepsItemsWhoseNameFolderOrDateHoldsTheQuery() {
        val beach = item("Beach.jpg", "Camera", LocalDate.of(2024, 3, 5))
        val menu = item("menu.png", "Screenshots", LocalDate.of(2023, 11, 20))
        val party = item("party.png", "Friends", LocalDate.of(2022, 3, 1))
        val items = listOf(beach, menu, party)
        // English month names let "march" and "20 november" match dates written in this pattern.
        val formatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH)
        fun search(query: String) = run(MediaSuspendLambda(items, query, formatter, null))

        assertEquals(listOf(beach), search("beach"))
        assertEquals(listOf(menu), search("shots"))
        // In this pattern beach is 5 March 2024 and party is 1 March 2022, while menu falls in
        // November.
        assertEquals(listOf(beach, party), search("march"))
        assertEquals(listOf(menu), search("20 november"))
        assertEquals(emptyList<ThumbnailRequest>(), search("holiday"))
    }

    @Test
    fun theUriProbeSaysWhetherAMediaUriIsReadableAndItsName() {
        File(media.root, "Camera/beach.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        MediaStoreProvider.install(media.root)
        val app = RuntimeEnvironment.getApplication()
        val files = MediaStore.Files.getContentUri("external")
        // The folder holds one file, so the first row's _id belongs to beach.jpg and id + 1
        // matches no row.
        val id = app.contentResolver.query(files, arrayOf("_id"), null, null, null)!!.use { it.moveToFirst(); it.getLong(0) }

        assertEquals(true to "beach.jpg", run(MediaSuspendLambda(app, ContentUris.withAppendedId(files, id), null)))
        assertEquals(false to "", run(MediaSuspendLambda(app, ContentUris.withAppendedId(files, id + 1), null)))
    }
}
