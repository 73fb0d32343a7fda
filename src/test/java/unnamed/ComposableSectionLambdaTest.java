/*
 * Renders ComposableSectionLambda sections in ComposeHostActivity and checks the resulting views.
 * show() chooses a section with a byte kind and sets its three inputs, whose types depend on the
 * kind. For kind 5 they are items, a ThemeState and a vault state; for kind 6 a set of ids, an
 * id-to-name map and a DataHolder; for kind 7 a file, a Context and an exif state. rowOf reads the
 * TextViews that share a label's parent, so a row's label and count come back together. The host
 * is closed after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import com.raldevex.galleryctrl.ui.nav.AlbumRoute;
import com.raldevex.galleryctrl.ui.nav.PhotosRoute;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComposableSectionLambdaTest {

    @After
    public void closeHost() {
        ComposeHostActivity.close();
    }

    private static ThumbnailRequest item(String mimeType, boolean favorite) {
        ThumbnailRequest item = new ThumbnailRequest();
        item.mimeType = mimeType;
        item.isFavorite = favorite;
        return item;
    }

    private static ComposeHostActivity show(byte kind, Object first, Object second, Object third) {
        ComposableSectionLambda section = new ComposableSectionLambda(kind);
        section.first = first;
        section.second = second;
        section.third = third;
        return ComposeHostActivity.show(composer -> section.invoke(null, composer, 0));
    }

    /** The texts of the row that shows label. */
    private static List<String> rowOf(ComposeHostActivity activity, String label) {
        // Assumes the label's parent is a ViewGroup. Non-text children such as icons are skipped.
        ViewGroup row = (ViewGroup) activity.text(label).getParent();
        List<String> texts = new ArrayList<>();
        for (int index = 0; index < row.getChildCount(); index++) {
            if (row.getChildAt(index) instanceof TextView) {
                texts.add(((TextView) row.getChildAt(index)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void drawerCountsFavouritesVideosAndTheVaultAndAClickReachesItsHandler() {
        // The list holds two favourites (first and third) and two videos (second and third), so
        // both counts are 2.
        List<ThumbnailRequest> items = Arrays.asList(item("image/jpeg", true), item("video/mp4", false), item("video/mp4", true), item("image/png", false));
        // Three vault entries give the count 3. Only the list's size matters, not its contents.
        MutableValue vault = StateFactory.mutableStateOf(Arrays.asList(new Object(), new Object(), new Object()));
        ThemeState screen = new ThemeState();
        // The nav stack starts at PhotosRoute with the drawer open, so the click below can be seen
        // to push a route and close the drawer.
        screen.nav = new NavStack(new ArrayList<Object>(Collections.singletonList(PhotosRoute.INSTANCE)));
        screen.drawerOpen = StateFactory.mutableStateOf(true);
        ComposeHostActivity activity = show((byte) 5, items, screen, vault);

        assertEquals(Arrays.asList("Favorites", "2"), rowOf(activity, "Favorites"));
        assertEquals(Arrays.asList("Videos", "2"), rowOf(activity, "Videos"));
        assertEquals(Arrays.asList("Vault", "3"), rowOf(activity, "Vault"));
        // Duplicates, On this day and Storage show no count.
        assertEquals(Collections.singletonList("Duplicates"), rowOf(activity, "Duplicates"));
        assertEquals(Collections.singletonList("On this day"), rowOf(activity, "On this day"));
        assertEquals(Collections.singletonList("Storage"), rowOf(activity, "Storage"));
        assertTrue(activity.texts().contains("Folders"));

        // performClick returns true only when a click listener is set on the row.
        assertTrue(((View) activity.text("Videos").getParent()).performClick());
        // Clicking Videos pushes AlbumRoute("videos", 0, "") and closes the drawer.
        assertEquals(new AlbumRoute("videos", 0L, ""), screen.nav.current());
        assertEquals(false, screen.drawerOpen.getValue());
    }

    @Test
    public void hiddenFoldersWithoutIdsShowTheEmptyText() {
        ComposeHostActivity activity = show((byte) 6, new LinkedHashSet<Long>(), new HashMap<Long, String>(), new DataHolder());
        // An empty id set shows only the heading, the empty text and the footnote.
        assertEquals(Arrays.asList("Hidden folders", "No hidden folders", "Hidden folders are left out of Photos and Albums."), activity.texts());
    }

    @Test
    public void hiddenFoldersShowOneRowPerIdAndOfferToForgetAVanishedOne() {
        HashMap<Long, String> names = new HashMap<>();
        names.put(7L, "Screenshots");
        names.put(3L, "Camera");
        // Id 12 has no name, so it stands for a folder that no longer exists.
        ComposeHostActivity activity = show((byte) 6, new LinkedHashSet<>(Arrays.asList(7L, 12L, 3L)), names, new DataHolder());

        List<String> texts = activity.texts();
        assertFalse(texts.contains("No hidden folders"));
        // Sorted by name, the vanished folder (no name) first; each row shows its action below it.
        assertEquals(Arrays.asList("Hidden folders", "Folder no longer exists", "Forget", "Camera", "Show", "Screenshots", "Show",
                "Hidden folders are left out of Photos and Albums."), texts);
    }

    @Test
    public void infoSheetShowsTheFilesRowsAndLeavesOutMissingValues() {
        Context context = RuntimeEnvironment.getApplication();
        ThumbnailRequest file = item("image/jpeg", false);
        file.displayName = "IMG_0001.jpg";
        file.width = 4000;
        file.height = 3000;
        file.sizeBytes = 2_500_000L;
        file.folderName = "Camera";
        Map<String, String> exif = new HashMap<>();
        exif.put("camera", "Pixel 8");
        ComposeHostActivity activity = show((byte) 7, file, context, StateFactory.mutableStateOf(exif));

        List<String> texts = activity.texts();
        assertEquals("IMG_0001.jpg", texts.get(texts.indexOf("NAME") + 1));
        // The size row joins the width × height with the formatted byte count, here 4000 × 3000
        // and 2,500,000 bytes.
        assertEquals("4000 × 3000 · " + Formatter.formatShortFileSize(context, 2_500_000L), texts.get(texts.indexOf("SIZE") + 1));
        assertEquals("Camera", texts.get(texts.indexOf("FOLDER") + 1));
        assertEquals("Pixel 8", texts.get(texts.indexOf("CAMERA") + 1));
        // DATE is shown even though the test sets no date.
        assertTrue(texts.contains("DATE"));
        // Rows without a value are left out, not shown empty.
        for (String missing : Arrays.asList("DURATION", "LENS", "EXPOSURE", "LOCATION")) {
            assertFalse(missing, texts.contains(missing));
        }
    }
}
