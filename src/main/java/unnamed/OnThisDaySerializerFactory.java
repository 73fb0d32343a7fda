/*
 * Makes the serializer of OnThisDayRoute: the route object under its fully qualified name, with no
 * annotations. The kind byte is the one OnThisDayRoute passes; nothing depends on it.
 */
package unnamed;

import com.raldevex.galleryctrl.ui.nav.OnThisDayRoute;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

public final class OnThisDaySerializerFactory implements kf0 {
   public final byte kind;

   public OnThisDaySerializerFactory(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object create() {
      return new ObjectSerializer("com.raldevex.galleryctrl.ui.nav.OnThisDayRoute", OnThisDayRoute.INSTANCE, new Annotation[0]);
   }
}
