/*
 * The start command's host launcher: runs the app in Robolectric. It installs the host stand-ins
 * (the media store over the folder start.media, the keystore), grants the media permissions,
 * starts start.activity with the intent given by start.action, start.data, start.type and
 * start.extras, settles the main looper, prints the visible screen as an indented tree and saves
 * it as the PNG start.png; then it clicks the texts of start.click in order, printing and saving
 * the screen after each. Its name is outside surefire's default includes, so only an explicit
 * -Dtest runs it (the README's "Start" section has the whole command line):
 *
 *    mvn -B -ntp -q test -Dtest=host.Start -Dstart.media=/path/to/folder -Dstart.click=Albums
 */
package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
   private static final long STEP_MILLIS = 50;
   private static final long QUIET_MILLIS = 600;
   private static final long LIMIT_MILLIS = 6000;

   @Test
   public void start() throws Exception {
      Application app = RuntimeEnvironment.getApplication();
      if (!property("start.media", "").isEmpty()) {
         MediaStoreProvider.install(new File(property("start.media", "")));
      }
      AndroidKeyStoreProvider.install();
      shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION);
      if (!property("start.qualifiers", "").isEmpty()) {
         RuntimeEnvironment.setQualifiers(property("start.qualifiers", ""));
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
         if (pair.length == 2) {
            intent.putExtra(pair[0].trim(), pair[1]);
         }
      }
      Robolectric.buildActivity(type, intent).setup();

      String png = property("start.png", "target/start.png").replaceFirst("\\.png$", "");
      save(settle(), png + ".png");
      int step = 0;
      for (String text : property("start.click", "").split(",")) {
         if (!text.isBlank()) {
            System.out.println("-- click \"" + text.trim() + "\"");
            click(text.trim());
            save(settle(), png + "-" + ++step + ".png");
         }
      }
   }

   private static String property(String name, String fallback) {
      return System.getProperty(name, fallback);
   }

   /** Runs the main looper, with real pauses for the background threads, until the screen stays the same. */
   private static String settle() throws InterruptedException {
      long start = System.currentTimeMillis();
      long quietSince = start;
      String screen = "";
      while (System.currentTimeMillis() - start < LIMIT_MILLIS) {
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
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

   /** The windows from the bottom one up: the activity's, then its dialogs and popups. */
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

   /** Clicks the shown view whose text or content description is text (topmost window first), or its
    *  nearest clickable ancestor; an item of a list, such as a dialog's, is clicked as an item. */
   private static void click(String text) {
      List<View> windows = windows();
      View view = null;
      for (int index = windows.size() - 1; index >= 0 && view == null; index--) {
         view = find(windows.get(index), text);
      }
      if (view == null) {
         throw new AssertionError("no \"" + text + "\" on the screen:\n" + screen());
      }
      for (View at = view; at != null; at = at.getParent() instanceof View parent ? parent : null) {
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

   private static View find(View view, String text) {
      if (view instanceof TextView shown && text.contentEquals(shown.getText())
            || view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
         return view;
      }
      for (View child : shownChildren(view)) {
         View found = find(child, text);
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
