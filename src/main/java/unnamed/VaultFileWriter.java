/*
 * Writes a vault file in the layout VaultFileReader reads: a fresh 32-byte file key wrapped under
 * the vault key (its cipher-chosen IV in front), a random nonce prefix, the header, then the
 * plaintext in AES-GCM chunks of 64 KiB, each authenticated with the header as AAD. A chunk is
 * written only when it is full and more bytes follow, so finish always writes the last one (a
 * lone tag for an empty plaintext). finish flushes but leaves the stream open.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class VaultFileWriter {
   private static final byte CHUNK_EXP = 16;
   private final OutputStream out;
   private final byte[] noncePrefix = new byte[7];
   private final byte[] header;
   private final SecretKeySpec fileKey;
   private final Cipher cipher;
   private final byte[] buffer = new byte[1 << CHUNK_EXP];
   private int buffered;
   private long index;

   public VaultFileWriter(OutputStream out, CryptoParams key, SecureRandom random) throws IOException {
      this.out = out;
      byte[] keyBytes = new byte[32];
      random.nextBytes(keyBytes);
      try {
         Cipher wrap = Cipher.getInstance("AES/GCM/NoPadding");
         wrap.init(Cipher.ENCRYPT_MODE, VaultStore.getOrCreateSecretKey());
         byte[] iv = wrap.getIV();
         byte[] wrapped = wrap.doFinal(keyBytes);
         byte[] wrappedKey = ByteBuffer.allocate(1 + iv.length + wrapped.length).put((byte) iv.length).put(iv).put(wrapped).array();
         random.nextBytes(noncePrefix);
         header = FileWriter.buildHeader(wrappedKey, noncePrefix, CHUNK_EXP);
         fileKey = new SecretKeySpec(keyBytes, "AES");
         cipher = Cipher.getInstance("AES/GCM/NoPadding");
      } catch (GeneralSecurityException e) {
         throw new VaultException("the key can't be wrapped", e);
      } finally {
         ByteArrays.wipe(keyBytes);
      }
      out.write(header);
   }

   public void write(byte[] bytes, int offset, int length) throws IOException {
      while (length > 0) {
         if (buffered == buffer.length) {
            writeChunk(false);
         }
         int count = Math.min(length, buffer.length - buffered);
         System.arraycopy(bytes, offset, buffer, buffered, count);
         buffered += count;
         offset += count;
         length -= count;
      }
   }

   public void finish() throws IOException {
      writeChunk(true);
      out.flush();
      ByteArrays.wipe(buffer);
   }

   private void writeChunk(boolean isLast) throws IOException {
      // The nonce holds the index in 4 bytes.
      if (index > 0xFFFFFFFFL) {
         throw new VaultException("too large", null);
      }
      try {
         cipher.init(Cipher.ENCRYPT_MODE, fileKey, new GCMParameterSpec(128, FileWriter.chunkNonce(noncePrefix, index, isLast)));
         cipher.updateAAD(header);
         out.write(cipher.doFinal(buffer, 0, buffered));
      } catch (GeneralSecurityException e) {
         throw new VaultException("chunk " + index + " can't be sealed", e);
      }
      index++;
      buffered = 0;
   }
}
