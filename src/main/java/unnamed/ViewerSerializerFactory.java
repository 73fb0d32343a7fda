/*
 * Makes the serializer of ViewerRoute: the route object under its fully qualified name, with no
 * annotations. The kind byte is the one ViewerRoute passes; nothing depends on it.
 */
package unnamed;

import com.raldevex.galleryctrl.ui.nav.ViewerRoute;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ViewerSerializerFactory implements Function0<Object> {
   public final byte kind;

   public ViewerSerializerFactory(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return new ObjectSerializer("com.raldevex.galleryctrl.ui.nav.ViewerRoute", ViewerRoute.INSTANCE, new Annotation[0]);
   }
}
