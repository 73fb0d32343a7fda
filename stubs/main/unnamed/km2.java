/*
 * Stand-in for Compose UI's composition-context lookup of a view (a(view)): the view's composition
 * context tag.
 */
package unnamed;

import android.view.View;

import com.raldevex.galleryctrl.R;

public final class km2 {

   private km2() {
   }

   public static Object a(View view) {
      return view.getTag(R.id.androidx_compose_ui_view_composition_context);
   }
}
