/*
 * Stand-in for Compose foundation's text field: a plain single-line EditText showing value, which
 * reports every edit to onValueChange; a new value from the caller replaces the text. A numeric
 * password field (the NumberPassword keyboard type with the password transformation) takes digits
 * and shows dots.
 */
package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public final class TextFields {
   private static final int TEXT_FIELD_KEY = 0x65646974;

   private TextFields() {
   }

   static final class EditListener implements TextWatcher {
      Function1 onValueChange;
      boolean updating;

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable text) {
         if (!updating) {
            onValueChange.invoke(text.toString());
         }
      }
   }

   public static void textField(String value, Function1 onValueChange, UiModifier modifier, Composer composer) {
      textField(value, onValueChange, modifier, false, composer);
   }

   public static void textField(String value, Function1 onValueChange, UiModifier modifier, boolean numericPassword, Composer composer) {
      EditText view = (EditText) composer.startLeaf(TEXT_FIELD_KEY, EditText::new);
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = new EditListener();
         view.setSingleLine(true);
         if (numericPassword) {
            view.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
         }
         view.addTextChangedListener((EditListener) remembered);
         composer.updateRememberedValue(remembered);
      }
      EditListener listener = (EditListener) remembered;
      listener.onValueChange = onValueChange;
      if (!value.contentEquals(view.getText())) {
         listener.updating = true;
         view.setText(value);
         view.setSelection(value.length());
         listener.updating = false;
      }
      ModifierChain.of(modifier).applyTo(view);
      composer.end(true);
   }
}
