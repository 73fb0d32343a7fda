/*
 * Stand-in for Material's Icon: a 24 dp ImageView drawing the vector in the tint colour, with its
 * content description.
 */
package unnamed;

import android.widget.ImageView;

public final class Icons {
   private static final int ICON_KEY = 0x69636e31;

   private Icons() {
   }

   public static void icon(ImageVector icon, String contentDescription, long tint, UiModifier modifier, Composer composer) {
      ImageView view = (ImageView) composer.startLeaf(ICON_KEY, ImageView::new);
      view.setImageDrawable(new VectorIconDrawable(icon, Colors.argb(tint)));
      view.setContentDescription(contentDescription);
      ModifierChain.of(modifier).with(new ModifierChain.Size(24f, 24f, false)).applyTo(view);
      composer.end(true);
   }
}
