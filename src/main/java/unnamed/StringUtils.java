/*
 * Kotlin string helpers in the form the code calls them: blank test, trim, and the part before a
 * delimiter (the whole string when the delimiter is absent).
 */
package unnamed;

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
}
