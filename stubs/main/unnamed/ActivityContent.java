/*
 * Stand-in for AndroidX's ComponentActivity.setContent: makes a root layout node the activity's
 * content view and composes content into it with a new composer, the activity provided as the
 * context local. A second call replaces the first composition.
 */
package unnamed;

import java.util.HashMap;

public final class ActivityContent {

   private ActivityContent() {
   }

   public static void setContent(BaseActivity activity, ContentLambda content) {
      if (activity.composition != null) {
         activity.composition.dispose();
      }
      LayoutNodeView root = new LayoutNodeView(activity);
      activity.setContentView(root);
      HashMap<CompositionKey, Object> locals = new HashMap<>();
      locals.put(AndroidLocals.localContext, activity);
      activity.composition = new UiComposer(activity, root, content, locals);
      activity.composition.compose();
   }
}
