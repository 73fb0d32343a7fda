/*
 * Kotlin string helpers in the form the code calls them: blank test, trim, and the part before a
 * delimiter (the whole string when the delimiter is absent); and a toast of a counted message such
 * as "Copied 8 of 10 items".
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.text.StringsKt;

public final class StringUtils {

   private StringUtils() {
   }

   public static boolean isBlank(CharSequence text) {
      return StringsKt.isBlank(text);
   }

   public static CharSequence trim(CharSequence text) {
      return StringsKt.trim(text);
   }

   public static String substringBefore(String text, char delimiter) {
      return StringsKt.substringBefore(text, delimiter, text);
   }

   public static void showCountMessage(Context context, int done, int total, int pluralsId) {
      Toast.makeText(context, context.getResources().getQuantityString(pluralsId, total, done, total), Toast.LENGTH_SHORT).show();
   }
}
