/*
 * Builds a kotlinx Json from the default configuration and a builder function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

public final class JsonFactory {

   private JsonFactory() {
   }

   public static Json create(Function1<JsonBuilder, Unit> configure) {
      return JsonKt.Json(Json.Default, configure);
   }
}
