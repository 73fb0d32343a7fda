/*
 * Stand-in for Compose foundation's Image for bitmaps: an ImageView showing the bitmap scaled to
 * fit (or cropped to fill), with its content description, sized by the modifier.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageNodes {
   private static final int IMAGE_KEY = 0x696d6167;

   private ImageNodes() {
   }

   public static void image(Bitmap bitmap, String contentDescription, boolean crop, UiModifier modifier, Composer composer) {
      ImageView view = (ImageView) composer.startLeaf(IMAGE_KEY, ImageView::new);
      view.setImageBitmap(bitmap);
      view.setScaleType(crop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
      view.setContentDescription(contentDescription);
      ModifierChain.of(modifier).applyTo(view);
      composer.end(true);
   }
}
