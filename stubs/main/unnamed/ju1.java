/*
 * Stand-in for Compose's saveable state holder: it keeps the saved states map it is given.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ju1 {
   public final LinkedHashMap a;

   public ju1(LinkedHashMap a) {
      this.a = a;
   }
}
