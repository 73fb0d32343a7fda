/*
 * VaultFileReader's companion: opens a reader over a vault file, closing the file again when the
 * reader can't be made.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.GeneralSecurityException;

public final class CryptoFactory {

   public VaultFileReader open(File file, CryptoParams params) throws IOException {
      RandomAccessFile input = new RandomAccessFile(file, "r");
      try {
         return new VaultFileReader(input, params);
      } catch (IOException | GeneralSecurityException | RuntimeException e) {
         input.close();
         throw e instanceof IOException ? (IOException) e : new VaultException("can't open " + file.getName(), e);
      }
   }
}
