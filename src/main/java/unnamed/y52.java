/*
 * Kotlin's check that a text is a number (its ScreenFloatValueRegEx) under its R8 name A.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class y52 {

   private y52() {
   }

   public static boolean A(String text) {
      return StringsKt.toDoubleOrNull(text) != null;
   }
}
