/*
 * The start command's host launcher: runs the app in Robolectric. It installs the host stand-ins
 * (the media store over the folder start.media, the keystore), grants the media permissions,
 * starts start.activity with the intent given by start.action, start.data, start.type and
 * start.extras, settles the main looper, prints the visible screen as an indented tree and saves
 * it as the PNG start.png; then it does the items of start.click in order (a click on a text,
 * typing, a long press, back, leaving the app and coming back, time passing, a new intent, opening
 * or answering what the app started, the fingerprint), printing and saving the screen after each.
 * It plays the device's part beside: it prepares a shown VideoView's player, gives StatFs the real
 * volume's space and, with start.fingerprint=true, reports strong biometrics (else no sensor). Its
 * name is outside surefire's default includes, so only an explicit -Dtest runs it (the README's
 * "Start" section has the whole command line):
 *
 *    mvn -B -ntp -q test -Dtest=host.Start -Dstart.media=/path/to/folder -Dstart.click=Albums
 */
package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowCryptoBiometricPrompt.class)
public class Start {
   private static final long STEP_MILLIS = 50;
   private static final long QUIET_MILLIS = 600;
   private static final long LIMIT_MILLIS = 6000;

   /** An activity on the launcher's stack and the request that opened it (null for the first). */
   private record Shown(ActivityController<? extends Activity> controller, Request request) {
   }

   /** An activity start that the app asked for, with its request code (-1 without a result). */
   private record Request(Intent intent, int requestCode, Activity from) {
   }

   private Application app;
   // From the bottom up; the last is on top, and its windows are the screen
   private final List<Shown> stack = new ArrayList<>();
   // What the app started and nothing has opened or answered yet, oldest first
   private final List<Request> started = new ArrayList<>();
   // Each prepared VideoView with the URI it was prepared for
   private final Map<VideoView, String> prepared = new WeakHashMap<>();
   private int toastsShown;
   private Activity reported;

   @Test
   public void start() throws Exception {
      app = RuntimeEnvironment.getApplication();
      String media = property("start.media", "");
      if (!media.isEmpty()) {
         MediaStoreProvider.install(new File(media));
      }
      AndroidKeyStoreProvider.install();
      shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION);
      if (!property("start.qualifiers", "").isEmpty()) {
         RuntimeEnvironment.setQualifiers(property("start.qualifiers", ""));
      }
      File volume = new File(media.isEmpty() ? "." : media).getAbsoluteFile();
      ShadowStatFs.registerStats(app.getDataDir(), blocks(volume.getTotalSpace()),
            blocks(volume.getFreeSpace()), blocks(volume.getUsableSpace()));
      // Robolectric's own device has a sensor; without start.fingerprint=true this one has none.
      ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
      boolean fingerprint = Boolean.parseBoolean(property("start.fingerprint", "false"));
      biometrics.setCanAuthenticate(fingerprint);
      if (fingerprint) {
         biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
      }

      String name = property("start.activity", "MainActivity");
      boolean relative = name.startsWith(".") || !name.contains(".");
      Class<? extends Activity> type = Class.forName(relative
            ? "com.raldevex.galleryctrl." + name.replaceFirst("^\\.", "") : name).asSubclass(Activity.class);
      Intent intent = new Intent(app, type).setAction(property("start.action", Intent.ACTION_MAIN));
      String data = property("start.data", "");
      String mime = property("start.type", "");
      intent.setDataAndType(data.isEmpty() ? null : Uri.parse(data), mime.isEmpty() ? null : mime);
      for (String extra : property("start.extras", "").split(",")) {
         String[] pair = extra.split("=", 2);
         if (pair.length == 2 && (pair[1].equals("true") || pair[1].equals("false"))) {
            intent.putExtra(pair[0].trim(), Boolean.parseBoolean(pair[1]));
         } else if (pair.length == 2) {
            intent.putExtra(pair[0].trim(), pair[1]);
         }
      }
      stack.add(new Shown(Robolectric.buildActivity(type, intent).setup(), null));

      String png = property("start.png", "target/start.png").replaceFirst("\\.png$", "");
      show(png + ".png");
      int step = 0;
      for (String item : property("start.click", "").split(",")) {
         if (!item.isBlank()) {
            item = item.trim();
            System.out.println(item.matches("[a-z]+(:.*)?") ? "-- " + item : "-- click \"" + item + "\"");
            act(item);
            show(png + "-" + ++step + ".png");
         }
      }
   }

   private static String property(String name, String fallback) {
      return System.getProperty(name, fallback);
   }

   private static int blocks(long bytes) {
      return (int) Math.min(Integer.MAX_VALUE, bytes / ShadowStatFs.BLOCK_SIZE);
   }

   private ActivityController<? extends Activity> top() {
      return stack.get(stack.size() - 1).controller();
   }

   /** One item of start.click: a verb, with its argument after a colon, or else a text to click. */
   private void act(String item) {
      int colon = item.indexOf(':');
      String argument = colon < 0 ? "" : item.substring(colon + 1);
      switch (colon < 0 ? item : item.substring(0, colon)) {
         case "type" -> type(argument);
         case "long" -> longClick(argument);
         case "back" -> back();
         case "away" -> {
            top().pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(seconds(argument));
            top().restart().resume();
         }
         case "wait" -> shadowOf(Looper.getMainLooper()).idleFor(seconds(argument));
         case "intent" -> top().newIntent(new Intent(app, top().get().getClass()).setAction(argument));
         case "open" -> open();
         case "answer" -> {
            Request request = pending(true);
            started.remove(request);
            shadowOf(request.from()).receiveResult(request.intent(), Activity.RESULT_OK,
                  new Intent().setData(Uri.parse(argument)));
         }
         case "finger" -> ShadowCryptoBiometricPrompt.succeed();
         case "nofinger" -> ShadowCryptoBiometricPrompt.pressNegative();
         default -> click(item);
      }
   }

   private static Duration seconds(String text) {
      return Duration.ofMillis(Math.round(Double.parseDouble(text) * 1000));
   }

   /** The newest start that nothing opened or answered, one that waits for a result if forResult. */
   private Request pending(boolean forResult) {
      for (int index = started.size() - 1; index >= 0; index--) {
         if (!forResult || started.get(index).requestCode() >= 0) {
            return started.get(index);
         }
      }
      throw new AssertionError("the app started no activity" + (forResult ? " for a result" : "")
            + " that nothing opened or answered:\n" + screen());
   }

   /** Starts the app's own activity that answers the newest start, on top, as the device would. */
   private void open() {
      Request request = pending(false);
      ResolveInfo answer = app.getPackageManager().resolveActivity(request.intent(),
            PackageManager.MATCH_DEFAULT_ONLY);
      if (answer == null || !answer.activityInfo.packageName.equals(app.getPackageName())) {
         throw new AssertionError("nothing in the app answers " + request.intent());
      }
      started.remove(request);
      Class<? extends Activity> type;
      try {
         type = Class.forName(answer.activityInfo.name).asSubclass(Activity.class);
      } catch (ClassNotFoundException e) {
         throw new AssertionError(e);
      }
      ActivityController<? extends Activity> below = top();
      below.pause();
      Intent intent = new Intent(request.intent()).setClassName(app, answer.activityInfo.name);
      stack.add(new Shown(Robolectric.buildActivity(type, intent).setup(), request));
      below.stop();
      below.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
   }

   /** Settles the screen; reports a finished activity's result, handing it to the one that asked
    *  and showing that one; prints and saves the screen, then what the app started and toasted. */
   private void show(String png) throws Exception {
      String screen = settle();
      Activity finished = top().get();
      if (finished.isFinishing() && finished != reported) {
         reported = finished;
         ShadowActivity result = shadowOf(finished);
         StringBuilder line = new StringBuilder("-- result: ").append(switch (result.getResultCode()) {
            case Activity.RESULT_OK -> "RESULT_OK";
            case Activity.RESULT_CANCELED -> "RESULT_CANCELED";
            default -> String.valueOf(result.getResultCode());
         });
         Intent data = result.getResultIntent();
         if (data != null && data.getData() != null) {
            line.append(' ').append(data.getData());
         }
         if (data != null && data.getClipData() != null) {
            line.append(" clip");
            for (int index = 0; index < data.getClipData().getItemCount(); index++) {
               line.append(' ').append(data.getClipData().getItemAt(index).getUri());
            }
         }
         System.out.println(line);
         Shown top = stack.get(stack.size() - 1);
         if (top.request() != null) {
            // In the device's order: the one below is back before the finished one stops
            stack.remove(top);
            top.controller().pause();
            ActivityController<? extends Activity> below = top();
            below.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
            below.restart();
            if (top.request().requestCode() >= 0) {
               shadowOf(below.get()).receiveResult(top.request().intent(), result.getResultCode(), data);
            }
            below.resume();
            top.controller().stop().destroy();
            finished.getWindow().getDecorView().setVisibility(View.GONE);
            screen = settle();
         }
      }
      save(screen, png);
      // Robolectric hands the starts back newest first
      List<Request> fresh = new ArrayList<>();
      for (ShadowActivity.IntentForResult next; (next = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
         fresh.add(0, new Request(next.intent, next.requestCode, top().get()));
      }
      for (Request request : fresh) {
         System.out.println("-- started: " + request.intent());
      }
      started.addAll(fresh);
      List<Toast> toasts = shadowOf(app).getShownToasts();
      for (; toastsShown < toasts.size(); toastsShown++) {
         Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text");
         System.out.println("Toast \"" + text + "\"");
      }
   }

   /** Runs the main looper, with real pauses for the background threads, until the screen stays the same. */
   private String settle() throws InterruptedException {
      long start = System.currentTimeMillis();
      long quietSince = start;
      String screen = "";
      while (System.currentTimeMillis() - start < LIMIT_MILLIS) {
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
         for (View window : windows()) {
            prepareVideos(window);
         }
         String now = screen();
         if (!now.equals(screen)) {
            screen = now;
            quietSince = System.currentTimeMillis();
         } else if (System.currentTimeMillis() - quietSince >= QUIET_MILLIS) {
            break;
         }
         Thread.sleep(STEP_MILLIS);
      }
      return screen;
   }

   /** Prepares each shown VideoView's URI once, as the device's player would: a MediaPlayer that
    *  Robolectric's shadow knows with the video's length, handed to the view's OnPreparedListener. */
   private void prepareVideos(View view) {
      if (view instanceof VideoView video) {
         ShadowVideoView shadow = Shadow.extract(video);
         String uri = shadow.getVideoURIString();
         if (uri != null && shadow.getOnPreparedListener() != null && !uri.equals(prepared.get(video))) {
            prepared.put(video, uri);
            Uri source = Uri.parse(uri);
            int length = (int) videoLength(source);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, source),
                  new ShadowMediaPlayer.MediaInfo(length, 0));
            MediaPlayer player = new MediaPlayer();
            try {
               player.setDataSource(app, source);
               player.prepare();
            } catch (IOException e) {
               throw new AssertionError("cannot prepare " + uri, e);
            }
            shadow.setDuration(length);
            shadow.getOnPreparedListener().onPrepared(player);
         }
      }
      for (View child : shownChildren(view)) {
         prepareVideos(child);
      }
   }

   /** The length in milliseconds that the MP4 headers of the video at uri give; 0 when unreadable. */
   private long videoLength(Uri uri) {
      try (ParcelFileDescriptor fd = app.getContentResolver().openFileDescriptor(uri, "r");
            FileChannel channel = new ParcelFileDescriptor.AutoCloseInputStream(fd).getChannel()) {
         return MediaStoreProvider.videoHeaders(channel)[0];
      } catch (IOException e) {
         return 0;
      }
   }

   /** The shown windows from the bottom one up: the activity's on top (the launcher hides those
    *  below it), then its dialogs and popups. */
   private static List<View> windows() {
      List<View> windows = new ArrayList<>();
      WindowManagerGlobal global = WindowManagerGlobal.getInstance();
      for (String name : global.getViewRootNames()) {
         View root = global.getRootView(name);
         if (root != null && root.getVisibility() == View.VISIBLE) {
            windows.add(root);
         }
      }
      return windows;
   }

   /** The children of view that are visible and at least partly on the screen. */
   private static List<View> shownChildren(View view) {
      List<View> children = new ArrayList<>();
      for (int index = 0; view instanceof ViewGroup group && index < group.getChildCount(); index++) {
         View child = group.getChildAt(index);
         if (child.getVisibility() == View.VISIBLE && child.getGlobalVisibleRect(new Rect())) {
            children.add(child);
         }
      }
      return children;
   }

   private static String screen() {
      StringBuilder out = new StringBuilder();
      for (View window : windows()) {
         print(window, 0, out);
      }
      return out.toString();
   }

   /** One line per shown view; a view with nothing to show is left out unless it groups several. */
   private static void print(View view, int depth, StringBuilder out) {
      List<View> children = shownChildren(view);
      String label = label(view);
      boolean line = !label.isEmpty()
            || (view instanceof ViewGroup ? children.size() > 1 : view.getClass() != View.class);
      if (line) {
         Class<?> type = view.getClass();
         while (type.getSimpleName().isEmpty()) {
            type = type.getSuperclass();
         }
         out.append("  ".repeat(depth)).append(type.getSimpleName()).append(label).append('\n');
      }
      for (View child : children) {
         print(child, line ? depth + 1 : depth, out);
      }
   }

   private static String label(View view) {
      StringBuilder label = new StringBuilder();
      if (view instanceof TextView text && text.getText().length() > 0) {
         label.append(" \"").append(text.getText()).append('"');
      }
      if (view.getContentDescription() != null) {
         label.append(" desc=\"").append(view.getContentDescription()).append('"');
      }
      if (view instanceof Checkable checkable && checkable.isChecked()) {
         label.append(" [checked]");
      }
      boolean item = view.getParent() instanceof AdapterView;
      return view.isClickable() || item ? label.append(" [click]").toString() : label.toString();
   }

   /** The shown view whose text or content description is text, topmost window first. */
   private static View find(String text) {
      View view = topmost(shown -> shown instanceof TextView label && text.contentEquals(label.getText())
            || shown.getContentDescription() != null && text.contentEquals(shown.getContentDescription()));
      if (view == null) {
         throw new AssertionError("no \"" + text + "\" on the screen:\n" + screen());
      }
      return view;
   }

   /** The first shown view that matches, in the topmost window that has one. */
   private static View topmost(Predicate<View> match) {
      List<View> windows = windows();
      View found = null;
      for (int index = windows.size() - 1; index >= 0 && found == null; index--) {
         found = find(windows.get(index), match);
      }
      return found;
   }

   /** Clicks the view with text, or its nearest clickable ancestor; an item of a list, such as a
    *  dialog's, is clicked as an item. */
   private static void click(String text) {
      for (View at = find(text); at != null; at = at.getParent() instanceof View parent ? parent : null) {
         if (at.isClickable()) {
            at.performClick();
            return;
         }
         if (at.getParent() instanceof AdapterView<?> list) {
            int position = list.getPositionForView(at);
            list.performItemClick(at, position, list.getItemIdAtPosition(position));
            return;
         }
      }
      throw new AssertionError("\"" + text + "\" is not clickable:\n" + screen());
   }

   /** Long-clicks the view with text, or its nearest long-clickable ancestor. */
   private static void longClick(String text) {
      for (View at = find(text); at != null; at = at.getParent() instanceof View parent ? parent : null) {
         if (at.isLongClickable()) {
            at.performLongClick();
            return;
         }
      }
      throw new AssertionError("\"" + text + "\" is not long-clickable:\n" + screen());
   }

   /** Sets the text of the focused text field, else of the topmost shown one. */
   private static void type(String text) {
      View field = topmost(view -> view instanceof EditText && view.isFocused());
      field = field != null ? field : topmost(view -> view instanceof EditText);
      if (field == null) {
         throw new AssertionError("no text field on the screen:\n" + screen());
      }
      ((EditText) field).setText(text);
   }

   /** Presses and releases the back key on the topmost window: a dialog's, else the activity's. */
   private static void back() {
      List<View> windows = windows();
      View window = windows.get(windows.size() - 1);
      window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
   }

   private static View find(View view, Predicate<View> match) {
      if (match.test(view)) {
         return view;
      }
      for (View child : shownChildren(view)) {
         View found = find(child, match);
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   /** Prints the screen and saves the windows as one display-sized PNG, each smaller one centred over its dim. */
   private static void save(String screen, String png) throws Exception {
      System.out.print(screen);
      DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
      Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      List<View> windows = windows();
      for (View window : windows) {
         int mode = window == windows.get(0) ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
         window.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, mode),
               View.MeasureSpec.makeMeasureSpec(display.heightPixels, mode));
         window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
         if (window.getLayoutParams() instanceof WindowManager.LayoutParams params
               && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(Color.argb(params.dimAmount, 0f, 0f, 0f));
         }
         canvas.save();
         canvas.translate((display.widthPixels - window.getWidth()) / 2f,
               (display.heightPixels - window.getHeight()) / 2f);
         window.draw(canvas);
         canvas.restore();
      }
      File file = new File(png).getAbsoluteFile();
      file.getParentFile().mkdirs();
      try (OutputStream out = new FileOutputStream(file)) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("-- saved " + file);
   }
}
