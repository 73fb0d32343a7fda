/*
 * Stand-in for a Material single-choice dialog: an AlertDialog listing the options' labels
 * (ValuePair first = value, second = label) with the one whose value equals current checked. It
 * is shown while its call stays in the composition and dismissed when it leaves; cancelling calls
 * onDismiss, choosing calls onSelect with the option's value.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionDialogs {
   private static final int DIALOG_KEY = 0x646c6f67;

   private OptionDialogs() {
   }

   static final class DialogHolder implements RememberObserver {
      private final Context context;
      String title;
      ArrayList<ValuePair> options;
      Object current;
      Function0 onDismiss;
      Function1 onSelect;
      private AlertDialog dialog;

      DialogHolder(Context context) {
         this.context = context;
      }

      @Override
      public void onRemembered() {
         String[] labels = new String[options.size()];
         int checked = -1;
         for (int index = 0; index < labels.length; index++) {
            labels[index] = String.valueOf(options.get(index).second);
            if (Objects.equals(options.get(index).first, current)) {
               checked = index;
            }
         }
         dialog = new AlertDialog.Builder(context)
               .setTitle(title)
               .setSingleChoiceItems(labels, checked, (shown, which) -> onSelect.invoke(options.get(which).first))
               .setOnCancelListener(shown -> onDismiss.invoke())
               .create();
         dialog.show();
      }

      @Override
      public void onForgotten() {
         if (dialog != null) {
            dialog.setOnCancelListener(null);
            dialog.dismiss();
         }
      }
   }

   public static void optionDialog(String title, ArrayList<ValuePair> options, Object current, Function0 onDismiss, Function1 onSelect, Composer composer, int changed) {
      composer.startReplaceGroup(DIALOG_KEY);
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = new DialogHolder(Resources.context(composer));
         composer.updateRememberedValue(remembered);
      }
      DialogHolder holder = (DialogHolder) remembered;
      holder.title = title;
      holder.options = options;
      holder.current = current;
      holder.onDismiss = onDismiss;
      holder.onSelect = onSelect;
      composer.end(false);
   }
}
