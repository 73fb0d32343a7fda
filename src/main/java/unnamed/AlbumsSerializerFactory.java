/*
 * Makes the serializer of AlbumsRoute: the route object under its fully qualified name, with no
 * annotations. The kind byte is the one AlbumsRoute passes; nothing depends on it.
 */
package unnamed;

import com.raldevex.galleryctrl.ui.nav.AlbumsRoute;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class AlbumsSerializerFactory implements Function0<Object> {
   public final byte kind;

   public AlbumsSerializerFactory(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return new ObjectSerializer("com.raldevex.galleryctrl.ui.nav.AlbumsRoute", AlbumsRoute.INSTANCE, new Annotation[0]);
   }
}
