/*
 * Stand-in for Material's IconButton with an Icon: a 48 dp ImageButton showing the vector at
 * 24 dp, tinted (the content colour when the tint is unspecified), with its content description,
 * enabled flag and click. The defaults mask is honoured: a defaulted enabled is true.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

public final class IconButtons {
   private static final int ICON_BUTTON_KEY = 0x69636f6e;

   private IconButtons() {
   }

   public static void iconButton(ImageVector icon, String contentDescription, Function0 onClick, Object modifier, float size, long tint, boolean enabled, Composer composer, int changed, int defaults) {
      if ((defaults & 64) != 0) {
         enabled = true;
      }
      ImageButton view = (ImageButton) composer.startLeaf(ICON_BUTTON_KEY, ImageButton::new);
      long color = Colors.isSpecified(tint) ? tint : (Long) composer.consume(ColorLocals.CONTENT);
      view.setImageDrawable(new VectorIconDrawable(icon, Colors.argb(color)));
      view.setScaleType(ImageView.ScaleType.FIT_CENTER);
      view.setBackground(null);
      view.setContentDescription(contentDescription);
      ModifierChain.of((UiModifier) modifier).with(new ModifierChain.Size(48f, 48f, false)).with(new ModifierChain.Clickable(enabled, onClick)).applyTo(view);
      int padding = Math.round(12 * view.getResources().getDisplayMetrics().density);
      view.setPadding(padding, padding, padding, padding);
      view.setImageAlpha(enabled ? 255 : 97);
      composer.end(true);
   }
}
