/*
 * Makes the serializer of DuplicatesRoute: the route object under its fully qualified name, with no
 * annotations. The kind byte is the one DuplicatesRoute passes; nothing depends on it.
 */
package unnamed;

import com.raldevex.galleryctrl.ui.nav.DuplicatesRoute;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class DuplicatesSerializerFactory implements Function0<Object> {
   public final byte kind;

   public DuplicatesSerializerFactory(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return new ObjectSerializer("com.raldevex.galleryctrl.ui.nav.DuplicatesRoute", DuplicatesRoute.INSTANCE, new Annotation[0]);
   }
}
