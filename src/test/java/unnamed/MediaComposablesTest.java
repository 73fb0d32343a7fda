/*
 * Shows MediaComposables.VideoPlayer in ComposeHostActivity and checks it through the Android
 * views it builds: one VideoView bound to the given uri, the two frame-step ImageButtons in order,
 * and a speed label. The speed label opens no dialog until the VideoView reports that it is
 * prepared. Picking an item in that dialog then closes it and changes the label's text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MediaComposablesTest {

    @After
    public void closeHost() {
        ComposeHostActivity.close();
    }

    @Test
    public void videoPlayerShowsTheVideoWithItsControlsAndTheSpeedDialogChangesTheSpeed() {
        Uri uri = Uri.parse("file:///sdcard/DCIM/clip.mp4");
        ComposeHostActivity activity = ComposeHostActivity.show(composer -> {
            MediaComposables.VideoPlayer(uri, false, EmptyModifier.INSTANCE, (UiComposer) composer, 0);
            return Unit.INSTANCE;
        });

        List<VideoView> videos = activity.views(VideoView.class);
        assertEquals(1, videos.size());
        assertEquals(uri.toString(), shadowOf(videos.get(0)).getVideoURIString());
        List<CharSequence> buttons = new ArrayList<>();
        for (ImageButton button : activity.views(ImageButton.class)) {
            buttons.add(button.getContentDescription());
        }
        assertEquals(List.of("Previous frame", "Next frame"), buttons);
        // The label text sits inside the clickable view, so clicks go to its parent.
        View speedLabel = (View) activity.text("1×").getParent();

        // The controls wait for the player.
        speedLabel.performClick();
        ComposeHostActivity.settle();
        // No dialog has been shown in this test yet, so null means the click was ignored.
        assertNull(ShadowDialog.getLatestDialog());

        // Calls the prepared listener that the VideoView holds, as a finished preparation would.
        shadowOf(videos.get(0)).getOnPreparedListener().onPrepared(new MediaPlayer());
        ComposeHostActivity.settle();
        speedLabel.performClick();
        ComposeHostActivity.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The test expects the fifth item of the speed list to set 2×.
        shadowOf(dialog).clickOnItem(4);
        ComposeHostActivity.settle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.texts().contains("2×"));
        assertFalse(activity.texts().contains("1×"));
    }
}
