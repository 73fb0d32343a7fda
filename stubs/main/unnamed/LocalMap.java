/*
 * Stand-in for Compose's CompositionLocalMap: a snapshot of the locals provided where a node is
 * created. It is only handed to the locals setter, which the stand-in ignores.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LocalMap {
   public final Map<CompositionKey, Object> values;

   public LocalMap(HashMap<CompositionKey, Object> values) {
      this.values = values;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof LocalMap && values.equals(((LocalMap) other).values);
   }

   @Override
   public int hashCode() {
      return values.hashCode();
   }
}
