/*
 * Stand-in for Compose's text field selection manager: the field's value (l()), the value-change
 * callback c, the clipboard g and the handle state set by r; b(text, selection) makes a value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ja2 {
   public Function1<Object, Object> c;
   public bo g;
   public sa2 value;
   public dj0 handleState = dj0.None;

   public sa2 l() {
      return value;
   }

   public void r(dj0 state) {
      this.handleState = state;
   }

   public static sa2 b(nb text, long selection) {
      return new sa2(text, selection);
   }
}
