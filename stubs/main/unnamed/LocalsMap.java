/*
 * Stand-in for Compose's CompositionLocalMap under the name ComposeLambda uses; a LocalMap.
 */
package unnamed;

import java.util.HashMap;

public final class LocalsMap extends LocalMap {

   public LocalsMap(HashMap<CompositionKey, Object> values) {
      super(values);
   }
}
