/*
 * Reads an encrypted file laid out as a header, a wrapped key and a nonce prefix, followed by
 * AES-GCM chunks that each carry a 16-byte tag. The constructor checks the header, derives the
 * chunk count and plaintext length from the file size, and unwraps the file key with the key from
 * VaultStore. read serves any offset by decrypting one chunk at a time into a shared buffer that
 * caches the last chunk. readAll and digest are built on read, and close wipes the buffer and
 * closes the file.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class VaultFileReader implements Closeable {
    public static final CryptoFactory Companion = new CryptoFactory();
    public final RandomAccessFile file;
    public final int chunkSize;
    public final byte[] noncePrefix;
    public final byte[] aad;
    public final SecretKeySpec key;
    public final Cipher cipher;
    public long currentChunk;
    public byte[] chunkBuffer;
    public int decryptedLength;
    public final long chunkCount;
    public final int lastChunkSize;
    public final long plaintextLength;

    public VaultFileReader(RandomAccessFile file, CryptoParams contextFlags) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException {
        this.file = file;
        this.cipher = Cipher.getInstance("AES/GCM/NoPadding");
        this.currentChunk = -1L;
        this.chunkBuffer = new byte[0];
        byte[] header;
        byte[] keyWrapInfo;

        try {
            header = new byte[8];
            file.seek(0L);
            file.readFully(header);

            // Header bytes: 0–3 are the magic value, 4 the version (must be 2), 5 the log2 of the
            // chunk size, and 6–7 the big-endian length of the wrapped key.
            boolean valid = Arrays.equals(Arrays.copyOf(header, 4), FileWriter.magic);
            byte version = header[4];

            if (!valid || version != 2) {
                throw new VaultException("not a vault file", null);
            }

            byte chunkExp = header[5];
            // Exponents 8 to 24 allow chunks from 256 bytes up to 16 MiB.
            if ((8 > chunkExp) || (chunkExp >= 25)) {
                throw new VaultException("bad chunk size", null);
            }

            byte keyLenBits = header[6];
            byte low = header[7];
            int keyLen = ((keyLenBits & 0xFF) << 8) | (low & 0xFF);

            // keyLen must be between 1 and 1024; for example, bytes 0x00 0x3C give 60.
            if ((1 > keyLen) || (keyLen >= 1025)) {
                throw new VaultException("bad key length", null);
            }

            keyWrapInfo = new byte[keyLen];
            file.readFully(keyWrapInfo);

            noncePrefix = new byte[7];
            file.readFully(noncePrefix);

            // The AAD is rebuilt from the header fields, and its length is also used as the offset
            // where chunk data begins.
            aad = FileWriter.buildHeader(keyWrapInfo, this.noncePrefix, chunkExp);

            chunkSize = 1 << chunkExp;

            long size = file.length();
            long dataSize = size - aad.length;
            // every chunk carries a 16-byte GCM tag
            long blockSize = (long) chunkSize + 16;

            // At least one tag must follow the header; exactly 16 data bytes make one empty final
            // chunk and a plaintext length of 0.
            if (dataSize < 16L) {
                throw new VaultException("cut off", null);
            }

            long rem;
            long fullBlocks;
            long lastSize;

            // For example, chunkSize 256 (block 272) with 600 data bytes gives 2 whole blocks and
            // a remainder of 56. That makes 3 chunks, the last one 40 bytes long, for a plaintext
            // of 2 × 256 + 40 = 552 bytes.
            long whole = dataSize / blockSize;
            rem = dataSize % blockSize;

            if (rem == 0L) {
                fullBlocks = whole;
                chunkCount = whole;
                lastChunkSize = chunkSize;
                lastSize = chunkSize;
            } else {
                // A remainder shorter than a tag cannot hold a chunk.
                if (rem < 16L) {
                    throw new VaultException("cut off", null);
                }
                fullBlocks = whole + 1L;
                chunkCount = fullBlocks;
                lastSize = (int) (rem - 16L);
                lastChunkSize = (int) lastSize;
            }

            plaintextLength = ((fullBlocks - 1L) * chunkSize) + lastSize;

        } catch (EOFException e) {
            throw new VaultException("cut off", e);
        }

        byte[] decrypted;
        try {
            contextFlags.getClass();
            // Wrapped key layout: one byte giving the nonce length n (12 to 16), the nonce itself,
            // then ciphertext with its tag. The length test requires more bytes than the nonce
            // plus a 16-byte tag.
            byte len = keyWrapInfo[0];
            boolean valid = (12 <= len) && (len < 17) && (keyWrapInfo.length > (len + 17));

            if (valid) {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

                cipher.init(Cipher.DECRYPT_MODE, VaultStore.getOrCreateSecretKey(), new GCMParameterSpec(128, keyWrapInfo, 1, len));

                decrypted = cipher.doFinal(keyWrapInfo, len + 1, keyWrapInfo.length - 1 - len);
                decrypted.getClass();
            } else {
                Errors.illegalState("bad wrapped key");
                decrypted = null;
            }
        } catch (Exception e) {
            throw new VaultException("the key can't be unwrapped", e);
        }

        // The unwrapped key must be exactly 32 bytes, an AES-256 key.
        if (decrypted.length != 32) {
            throw new VaultException("bad key", null);
        }

        this.key = new SecretKeySpec(decrypted, "AES");

        // The plain key bytes are zeroed once the key spec has been built.
        Arrays.fill(decrypted, 0, decrypted.length, (byte) 0);
    }

    /**
     * Decrypts chunk index into chunkBuffer unless that chunk is already cached. Each chunk uses a
     * nonce built from the prefix, its index and whether it is the last chunk, and the whole
     * header serves as AAD.
     */
    public final void loadChunk(long index) throws IOException {
        Cipher cipher = this.cipher;

        if (index == this.currentChunk) {
            return;
        }

        boolean isLast = (index == this.chunkCount - 1L);
        int dataSize = isLast ? lastChunkSize : chunkSize;
        int encryptedSize = dataSize + 16;

        byte[] buf = new byte[encryptedSize];
        // For example, chunk 2 with chunkSize 256 starts at aad.length + 2 × 272.
        long offset = aad.length + (index * (chunkSize + 16));

        file.seek(offset);

        try {
            file.readFully(buf);
        } catch (EOFException e) {
            throw new VaultException("cut off", e);
        }

        // The buffer grows to a full chunk once and is then reused; a shorter last chunk also
        // fits.
        if (chunkBuffer.length < dataSize) {
            chunkBuffer = new byte[chunkSize];
        }

        try {
            byte[] nonce = FileWriter.chunkNonce(noncePrefix, index, isLast);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, nonce));
            cipher.updateAAD(aad);
            decryptedLength = cipher.doFinal(buf, 0, encryptedSize, chunkBuffer, 0);
        } catch (GeneralSecurityException e) {
            // Clearing the cache index keeps a chunk that failed to decrypt from being served
            // later.
            currentChunk = -1L;
            throw new VaultException("chunk " + index + " doesn't check out", e);
        }

        currentChunk = index;
    }

    /**
     * Returns -1 at or past the end, 0 for an empty request, and otherwise the number of bytes
     * copied: the request length cut to the bytes left, possibly spanning several chunks.
     */
    public final int read(long offset, byte[] dest, int destOffset, int length) throws IOException {
        synchronized (this) {
            if (offset < 0 || destOffset < 0 || length < 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            if (destOffset + length > dest.length) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            if (offset >= plaintextLength) {
                return -1;
            }

            if (length == 0) {
                return 0;
            }

            long endOffset = Math.min(length, plaintextLength - offset);
            int total = (int) endOffset;
            int remaining = total;

            while (remaining > 0) {
                // For example, offset 600 with chunkSize 256 falls in chunk 2 at position 88.
                long chunkIndex = offset / chunkSize;
                loadChunk(chunkIndex);

                int indexInChunk = (int) (offset - (chunkIndex * chunkSize));
                int bytesToCopy = Math.min(remaining, decryptedLength - indexInChunk);

                System.arraycopy(chunkBuffer, indexInChunk, dest, destOffset, bytesToCopy);

                offset += bytesToCopy;
                destOffset += bytesToCopy;
                remaining -= bytesToCopy;
            }

            return total;
        }
    }

    public final byte[] readAll() throws IOException {
        long length = plaintextLength;

        if (length > 2147483631L) { // Integer.MAX_VALUE - 16
            Errors.illegalState("too large");
            return null;
        }

        int intLength = (int) length;
        byte[] data = new byte[intLength];
        int offset = 0;

        while (offset < intLength) {
            int bytesRead = read(offset, data, offset, intLength - offset);
            if (bytesRead <= 0) {
                throw new VaultException("cut off", null);
            }
            offset += bytesRead;
        }

        // An empty file skips the loop, so chunk 0 is decrypted here so that its tag is still
        // checked.
        if (length == 0) {
            loadChunk(0L);
        }

        return data;
    }

    @Override
    public final synchronized void close() {
        try {
            ByteArrays.wipe(chunkBuffer);
            currentChunk = -1L;
            file.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hashes the plaintext with SHA-256 one chunk-sized read at a time; read returns -1 at the
     * end, which stops the loop.
     */
    public final byte[] digest() throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        long position = 0L;
        int chunkLen = chunkSize;
        byte[] buf = new byte[chunkLen];

        while (true) {
            int bytesRead = read(position, buf, 0, chunkLen);
            if (bytesRead <= 0) {
                break;
            }
            digest.update(buf, 0, bytesRead);
            position += bytesRead;
        }

        // As in readAll, an empty file still has its single chunk decrypted and checked.
        if (plaintextLength == 0L) {
            loadChunk(0L);
        }

        byte[] result = digest.digest();
        result.getClass();
        return result;
    }

    // Lets close() pass on the file's IOException without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
