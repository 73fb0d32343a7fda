/*
 * Test activity that hosts composable content the way the app's activities do: onCreate calls
 * ActivityContent.setContent with a ContentLambda around the block the test put in content. The
 * helpers read the screen back: the texts shown and the views found by text or type. close
 * destroys the host, which disposes its composition.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

public class ComposeHostActivity extends BaseActivity {
   static Function1<Composer, Object> content;
   private static ActivityController<ComposeHostActivity> controller;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityContent.setContent(this, new ContentLambda(0, true, (BinaryFunction) (composer, changed) -> {
         content.invoke((Composer) composer);
         return Unit.INSTANCE;
      }));
   }

   static ComposeHostActivity show(Function1<Composer, Object> block) {
      content = block;
      controller = Robolectric.buildActivity(ComposeHostActivity.class).setup();
      settle();
      return controller.get();
   }

   static void close() {
      if (controller != null) {
         controller.pause().stop().destroy();
         controller = null;
      }
   }

   /** Runs what is posted to the main looper: recompositions and effects. */
   static void settle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   View root() {
      return findViewById(android.R.id.content);
   }

   List<String> texts() {
      List<String> texts = new ArrayList<>();
      for (View view : views(View.class)) {
         if (view instanceof TextView && view.getVisibility() == View.VISIBLE && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
         }
      }
      return texts;
   }

   TextView text(String text) {
      for (TextView view : views(TextView.class)) {
         if (view.getText().toString().equals(text)) {
            return view;
         }
      }
      throw new AssertionError("no text \"" + text + "\" in " + texts());
   }

   <V extends View> List<V> views(Class<V> type) {
      List<V> found = new ArrayList<>();
      collect(root(), type, found);
      return found;
   }

   private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
      if (type.isInstance(view)) {
         found.add(type.cast(view));
      }
      if (view instanceof ViewGroup) {
         for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
            collect(((ViewGroup) view).getChildAt(index), type, found);
         }
      }
   }
}
