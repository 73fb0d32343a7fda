/*
 * The EXIF tags of an image read from a stream: Android's own ExifInterface under the app's name.
 */
package unnamed;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifReader extends ExifInterface {

   public ExifReader(InputStream input) throws IOException {
      super(input);
   }
}
