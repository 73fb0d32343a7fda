/*
 * Drives the lock screen through ComposeHostActivity. Each test takes the AppLock that the
 * application container built and shows LockScreen over it. It then types a PIN into the first
 * text field, clicks the button found by its label, and checks both the texts on screen and the
 * lock's own state. One test unlocks an existing PIN after a wrong try; the other sets a first
 * PIN, which has to be typed twice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.raldevex.galleryctrl.GalleryCtrlApp;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @After
    public void closeHost() {
        // Destroys the host after each test, so the next show starts from a fresh composition.
        ComposeHostActivity.close();
    }

    // The lock as the app's start builds it.
    private static AppLock appLock() {
        return ((GalleryCtrlApp) RuntimeEnvironment.getApplication()).getContainer().lockStore;
    }

    private static ComposeHostActivity show(AppLock lock) {
        return ComposeHostActivity.show(composer -> {
            LockScreen.show(lock, (Activity) composer.context, composer);
            return null;
        });
    }

    private static EditText field(ComposeHostActivity activity) {
        return activity.views(EditText.class).get(0);
    }

    /**
     * The label is a TextView inside the clickable button, so the click goes to its parent.
     * Settling then runs the recomposition the click causes before the caller reads the screen.
     */
    private static void enter(ComposeHostActivity activity, String pin, String button) {
        field(activity).setText(pin);
        ((View) activity.text(button).getParent()).performClick();
        ComposeHostActivity.settle();
    }

    @Test
    public void wrongPinShowsTheErrorAndKeepsTheTextAndTheRightOneUnlocks() {
        AppLock lock = appLock();
        lock.setPin("2468");
        lock.lock();
        ComposeHostActivity activity = show(lock);

        enter(activity, "1357", "Unlock");
        assertTrue(activity.texts().contains("Wrong PIN"));
        assertEquals("1357", field(activity).getText().toString());
        assertTrue(lock.isLocked());

        enter(activity, "2468", "Unlock");
        assertFalse(lock.isLocked());
        // The isLocked call and the locked state value have to agree.
        assertFalse((Boolean) lock.locked.getValue());
    }

    @Test
    public void firstUseAsksForTheNewPinTwiceAndStartsOverOnAMismatch() {
        AppLock lock = appLock();
        // No PIN is set on this lock, so the screen starts by asking for a new one.
        ComposeHostActivity activity = show(lock);

        enter(activity, "1234", "Next");
        enter(activity, "4321", "Next");
        assertTrue(activity.texts().containsAll(List.of("Choose a PIN", "The PINs do not match")));
        // After the mismatch the screen asks for the first PIN again and the lock stays closed.
        assertTrue(lock.isLocked());

        enter(activity, "1234", "Next");
        enter(activity, "1234", "Next");
        assertTrue((Boolean) lock.hasPin.getValue());
        assertFalse(lock.isLocked());
    }
}
