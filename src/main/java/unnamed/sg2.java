/*
 * Kotlin's Unit under its shrunk name, for code that reads it as sg2.a.
 */
package unnamed;

import kotlin.Unit;

public final class sg2 {
   public static final Unit a = Unit.INSTANCE;

   private sg2() {
   }
}
