/*
 * Configures a Json builder; the kind byte picks the configuration. Kind 7 is the settings backup:
 * defaults are encoded, so the format marker and version are always written, and unknown keys are
 * ignored, so a backup from a newer version decodes and reaches the version check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

public final class JsonInitializer implements Function1<JsonBuilder, Unit> {
   public final byte kind;

   public JsonInitializer(byte kind) {
      this.kind = kind;
   }

   @Override
   public Unit invoke(JsonBuilder builder) {
      switch (kind) {
         case 7:
            builder.setEncodeDefaults(true);
            builder.setIgnoreUnknownKeys(true);
            break;
      }
      return Unit.INSTANCE;
   }
}
