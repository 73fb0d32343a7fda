/*
 * Makes the serializer of OnThisDayRoute: the route object under its fully qualified name, with no
 * annotations. The kind byte is the one OnThisDayRoute passes; nothing depends on it.
 */
package unnamed;

import com.raldevex.galleryctrl.ui.nav.OnThisDayRoute;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class OnThisDaySerializerFactory implements Function0<Object> {
   public final byte kind;

   public OnThisDaySerializerFactory(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return new ObjectSerializer("com.raldevex.galleryctrl.ui.nav.OnThisDayRoute", OnThisDayRoute.INSTANCE, new Annotation[0]);
   }
}
