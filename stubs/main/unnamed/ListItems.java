/*
 * Stand-in for Material's ListItem: a full-width clickable row with a leading icon, the headline
 * and, when given, a supporting line.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class ListItems {
   private static final int LIST_ITEM_KEY = 0x6c697374;

   private ListItems() {
   }

   /**
    * In this stub containerColor, contentColor and enabled are ignored: the icon and texts always
    * take the theme ColorSet's colours and the row stays clickable. Material's ListItem applies
    * the colours it is given.
    */
   public static void listItem(String headline, String supporting, ImageVector icon, long containerColor, long contentColor, boolean enabled, Object modifier, Function0 onClick, Composer composer, int changed, int defaults) {
      LinearLayout row = (LinearLayout) composer.startLeaf(LIST_ITEM_KEY, ListItems::createRow);
      ColorSet colors = (ColorSet) composer.consume(ColorLocals.LOCAL);
      TypographySet typography = (TypographySet) composer.consume(ThemeLocals.LOCAL);
      ((ImageView) row.getChildAt(0)).setImageDrawable(new VectorIconDrawable(icon, Colors.argb(colors.secondaryText)));
      LinearLayout texts = (LinearLayout) row.getChildAt(1);
      TextComposables.show((TextView) texts.getChildAt(0), headline, colors.primaryText, typography.bodyStyle, 0);
      TextView supportingView = (TextView) texts.getChildAt(1);
      supportingView.setVisibility(supporting == null ? View.GONE : View.VISIBLE);
      if (supporting != null) {
         TextComposables.show(supportingView, supporting, colors.secondaryText, typography.secondaryStyle, 0);
      }
      ModifierChain.of((UiModifier) modifier).with(new ModifierChain.Fill(1f, 0f)).with(new ModifierChain.Clickable(true, onClick))
            .with(new ModifierChain.Padding(16f, 12f, 24f, 12f)).applyTo(row);
      composer.end(true);
   }

   private static View createRow(Context context) {
      float density = context.getResources().getDisplayMetrics().density;
      LinearLayout row = new LinearLayout(context);
      row.setOrientation(LinearLayout.HORIZONTAL);
      row.setGravity(Gravity.CENTER_VERTICAL);
      ImageView icon = new ImageView(context);
      int iconSize = Math.round(24 * density);
      LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
      iconParams.setMarginEnd(Math.round(16 * density));
      row.addView(icon, iconParams);
      LinearLayout texts = new LinearLayout(context);
      texts.setOrientation(LinearLayout.VERTICAL);
      texts.addView(new TextView(context));
      texts.addView(new TextView(context));
      row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
      return row;
   }
}
