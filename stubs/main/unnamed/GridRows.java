/*
 * Stand-in for Compose foundation's LazyVerticalGrid as the screens use it: rows of equal square
 * cells. A cell shows a thumbnail (a grey square until its bitmap comes, marked when selected),
 * and takes clicks and long clicks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GridRows {
   private static final int CELL_KEY = 0x63656c6c;

   private GridRows() {
   }

   /** Emits count cells, columns to a row; cell(index, composer) emits one cell. */
   public static void rows(int count, int columns, Function2<Integer, Composer, Object> cell, Composer composer) {
      for (int start = 0; start < count; start += columns) {
         composer.startReplaceGroup(start);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(LayoutNodes.factory);
         }
         ComposeSupport.set(ComposeNodes.setMeasurePolicy, composer, RowLayouts.rowMeasurePolicy(Arrangements.START, Composables.ALIGN_CENTER_VERTICALLY, composer, 0));
         ComposeSupport.set(ComposeNodes.setModifier, composer, Dimens.fillWidth(EmptyModifier.INSTANCE, 1f));
         for (int index = start; index < start + columns; index++) {
            composer.startReplaceGroup(index);
            if (index < count) {
               cell.invoke(index, composer);
            } else {
               ComposeUtils.spacer(composer, new WeightModifier(1f, true));
            }
            composer.end(false);
         }
         composer.end(true);
         composer.end(false);
      }
   }

   public static void cell(Bitmap bitmap, String contentDescription, boolean selected, Function0 onClick, Function0 onLongClick, Composer composer) {
      SquareImage view = (SquareImage) composer.startLeaf(CELL_KEY, SquareImage::new);
      view.setImageBitmap(bitmap);
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
      view.setContentDescription(contentDescription);
      view.setBackgroundColor(bitmap == null ? Color.LTGRAY : Color.TRANSPARENT);
      view.setImageAlpha(selected ? 128 : 255);
      view.setSelected(selected);
      ModifierChain.of(new WeightModifier(1f, true)).with(new ModifierChain.Padding(1f, 1f, 1f, 1f)).applyTo(view);
      view.setOnClickListener(clicked -> onClick.invoke());
      view.setOnLongClickListener(clicked -> {
         onLongClick.invoke();
         return true;
      });
      composer.end(true);
   }

   /** An image view as tall as it is wide. */
   static final class SquareImage extends ImageView {
      SquareImage(Context context) {
         super(context);
      }

      @Override
      protected void onMeasure(int widthSpec, int heightSpec) {
         super.onMeasure(widthSpec, widthSpec);
         setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
      }
   }
}
