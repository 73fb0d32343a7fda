/*
 * Renders a storage-info row inside ComposeHostActivity under Robolectric and checks the texts it
 * shows. Each test builds the row with a kind byte, gives it the Robolectric application as its
 * context and a MutableValue as its state, then composes it with an empty modifier. Kind 0 is fed
 * a list of VaultEntry objects and kind 1 a null value. The @After hook closes the host after
 * every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.format.Formatter;

import com.raldevex.galleryctrl.media.VaultEntry;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageInfoComposableTest {

    @After
    public void closeHost() {
        ComposeHostActivity.close();
    }

    /**
     * Only size is set, because the row's expected texts depend only on the summed sizes and the
     * number of entries.
     */
    private static VaultEntry entry(long size) {
        VaultEntry entry = new VaultEntry();
        entry.size = size;
        return entry;
    }

    private static ComposeHostActivity show(byte kind, MutableValue state) {
        StorageInfoComposable row = new StorageInfoComposable(kind);
        row.context = RuntimeEnvironment.getApplication();
        row.storageState = state;
        return ComposeHostActivity.show(composer -> row.invoke(EmptyModifier.INSTANCE, composer, 0));
    }

    @Test
    public void vaultRowSumsTheEntriesCountsThemAndFollowsItsState() {
        Context context = RuntimeEnvironment.getApplication();
        MutableValue entries = StateFactory.mutableStateOf(Arrays.asList(entry(1_500_000L), entry(700_000L)));
        ComposeHostActivity activity = show((byte) 0, entries);
        // The expected size is 1,500,000 + 700,000 = 2,200,000 bytes, formatted by Formatter so
        // the expectation follows the platform's units rather than a fixed string.
        assertEquals(Arrays.asList("Vault", Formatter.formatShortFileSize(context, 2_200_000L), "2 items"), activity.texts());

        entries.setValue(List.of(entry(1_500_000L)));
        // Called between setValue and reading the texts, so the recomposition caused by the change
        // is seen.
        ComposeHostActivity.settle();
        List<String> texts = activity.texts();
        // With one entry the count takes the singular form.
        assertEquals(Arrays.asList("Vault", Formatter.formatShortFileSize(context, 1_500_000L), "1 item"), texts);
        assertFalse(texts.contains("2 items"));
    }

    @Test
    public void phoneRowShowsADashWhileTheSpaceIsNotKnown() {
        // A null state means the free space is not yet known, and the row then shows an em dash
        // instead of a size.
        ComposeHostActivity activity = show((byte) 1, StateFactory.mutableStateOf(null));
        assertEquals(Arrays.asList("Free on phone", "\u2014"), activity.texts());
        // The dash must also be shown on screen, not merely present in the view tree.
        assertTrue(activity.text("\u2014").isShown());
    }
}
