/*
 * Stand-in for StorageManager.openProxyFileDescriptor under Robolectric, which has no shadow for
 * it: the callback's whole content is read at once into a temporary file in the cache folder and
 * a read-only descriptor on that file is returned. Read-only mode only. The file is deleted when
 * the descriptor is closed (on the given handler). All other StorageManager methods keep
 * Robolectric's own shadow. Registered for every test in robolectric.properties.
 */
package host;

import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;
import android.system.ErrnoException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;

@Implements(value = StorageManager.class)
public class ShadowProxyStorageManager extends ShadowStorageManager {
   private static final int CHUNK = 64 * 1024;

   @Implementation
   protected ParcelFileDescriptor openProxyFileDescriptor(int mode,
         ProxyFileDescriptorCallback callback, Handler handler) throws IOException {
      if (mode != ParcelFileDescriptor.MODE_READ_ONLY) {
         throw new UnsupportedOperationException("only MODE_READ_ONLY is supported");
      }
      File temp = File.createTempFile("proxy", ".bin",
            RuntimeEnvironment.getApplication().getCacheDir());
      try (FileOutputStream out = new FileOutputStream(temp)) {
         long size = callback.onGetSize();
         byte[] buffer = new byte[CHUNK];
         for (long offset = 0; offset < size; ) {
            int read = callback.onRead(offset, (int) Math.min(CHUNK, size - offset), buffer);
            if (read <= 0) {
               break;
            }
            out.write(buffer, 0, read);
            offset += read;
         }
      } catch (ErrnoException e) {
         temp.delete();
         throw new IOException(e);
      } finally {
         callback.onRelease();
      }
      // Not deleted right away: Robolectric's ParcelFileDescriptor.dup() reopens the file by path.
      return ParcelFileDescriptor.open(temp, ParcelFileDescriptor.MODE_READ_ONLY, handler,
            e -> temp.delete());
   }
}
