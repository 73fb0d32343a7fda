/*
 * Growable byte buffer in which length counts the bytes in use. ensureCapacity grows buffer to at
 * least the requested size, and at least doubles it when it grows. toByteArray returns an hf2
 * holding a copy trimmed to length.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;

public final class ByteBufferBuilder extends mo1 {
    public byte[] buffer;
    public int length;

    @Override
    public final Object toByteArray() {
        byte[] termPieces = Arrays.copyOf(this.buffer, this.length);

        hf2 result = new hf2();
        result.d = termPieces;

        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        if (this.buffer.length < minCapacity) {
            int doubledCapacity = this.buffer.length << 1;

            byte[] piece = this.buffer;

            // Example: a capacity of 8 with a request of 10 grows to 16, and a request of 20 grows
            // to 20.
            if (minCapacity < doubledCapacity) {
                minCapacity = doubledCapacity;
            }

            this.buffer = Arrays.copyOf(piece, minCapacity);
        }
    }

    @Override
    public final int size() {
        return this.length;
    }
}
