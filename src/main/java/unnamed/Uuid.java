/*
 * Stores a 128-bit identifier as two longs, with value equality, unsigned ordering and a
 * 36-character hyphenated text form.
 */
package unnamed;

import java.io.Serializable;
import kotlin.text.Charsets;

public final class Uuid implements Comparable, Serializable {
    public static final Uuid NIL = new Uuid(0, 0);
    public final long leastSignificantBits;
    public final long mostSignificantBits;

    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    /**
     * Compares the high halves first and the low halves only on a tie, both unsigned, so most bits
     * 0x8000000000000000 rank above 1 even though that long is negative.
     */
    @Override
    public final int compareTo(Object obj) {
        Uuid other = (Uuid) obj;
        long otherMost = other.mostSignificantBits;
        long most = this.mostSignificantBits;
        if (most != otherMost) {
            return Long.compareUnsigned(most, otherMost);
        }
        return Long.compareUnsigned(this.leastSignificantBits, other.leastSignificantBits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid other = (Uuid) obj;
        return this.mostSignificantBits == other.mostSignificantBits && this.leastSignificantBits == other.leastSignificantBits;
    }

    @Override
    public final int hashCode() {
        // Hashes the XOR of the two halves, so equal ids always share a hash.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    @Override
    public final String toString() {
        // Bytes 8, 13, 18 and 23 are hyphens (45); wm1.m fills the other spans, the first three
        // from the high half and the last two from the low half.
        byte[] chars = new byte[36];
        long most = this.mostSignificantBits;
        wm1.m(most, chars, 0, 0, 4);
        chars[8] = 45;
        wm1.m(most, chars, 9, 4, 6);
        chars[13] = 45;
        wm1.m(most, chars, 14, 6, 8);
        chars[18] = 45;
        long least = this.leastSignificantBits;
        wm1.m(least, chars, 19, 0, 2);
        chars[23] = 45;
        wm1.m(least, chars, 24, 2, 8);
        return new String(chars, Charsets.UTF_8);
    }
}
