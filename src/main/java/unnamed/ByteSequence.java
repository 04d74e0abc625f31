package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Sequence of bytes backed by a byte array.
 */
public final class ByteSequence {

    /**
     * The constructor keeps the given array without copying, so the caller must not change it
     * afterwards. The copyFrom methods make private copies.
     */
    public final byte[] bytes;
    /**
     * Cached hash. 0 means it has not been computed yet.
     */
    public volatile int hash = 0;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Copies bytes into a buffer at the given offset.
     *
     * @param target       buffer to copy into
     * @param sourceOffset index to copy from within the sequence
     * @param targetOffset index in the buffer at which to start copying
     * @param size         number of bytes to copy
     */
    public void copyTo(byte[] target, int sourceOffset, int targetOffset, int size) {
        System.arraycopy(bytes, sourceOffset, target, targetOffset, size);
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteSequence)) {
            return false;
        }

        ByteSequence other = (ByteSequence) o;
        int n = bytes.length;
        byte[] oBytes = other.bytes;
        if (n != oBytes.length) {
            return false;
        }

        for (int i = 0; i < n; i++) {
            // Compares the contents byte by byte. The cached hash is not consulted.
            if (bytes[ i ] != oBytes[ i ]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int h = hash;
        if (h == 0) {
            byte[] raw = bytes;
            int size = bytes.length;

            // Seeded with the length. For bytes {1, 2}: h = 2, then 2*31+1 = 63, then 63*31+2 =
            // 1955.
            h = size;
            for (int i = 0; i < size; ++i) {
                h = h * 31 + raw[ i ];
            }

            // A computed 0 is stored as 1, so it is not mistaken for "not computed" and recomputed
            // on every call.
            if (h == 0) {
                h = 1;
            }

           // Threads racing here compute the same value, so concurrent writes agree.
           hash = h;
        }

        return h;
    }

    /**
     * Creates a new {@code ByteSequence} instance backed by a copy of a byte array.
     *
     * @param bytes bytes to be copied
     */
    public static ByteSequence copyFrom(byte[] bytes) {
        return copyFromRange(bytes, 0, bytes.length);
    }

    /**
     * Creates a new {@code ByteSequence} instance backed by a range within a source byte array.
     *
     * @param bytes  source byte array to copy from
     * @param offset offset within the source array to begin the copy
     * @param size   number of bytes to copy into the new {@code ByteSequence}.
     */

    public static ByteSequence copyFromRange(byte[] bytes, int offset, int size) {
        byte[] copy = new byte[ size ];
        // Throws IndexOutOfBoundsException if offset and size run past the source array.
        System.arraycopy(bytes, offset, copy, 0, size);
        return new ByteSequence(copy);
    }
    /**
     * Creates a new {@link InputStream} to read the contents of the {@code ByteSequence}.
     */
    public InputStream newInput() {
        // The stream reads the backing array directly, without copying.
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Creates a new {@code ByteSequence} by copying a String's UTF-8 bytes.
     *
     * @param s String to be converted into a sequence of its bytes
     */
    public static ByteSequence copyFromUtf8(String s) {
        try {
            // UTF-8 is always supported on Java, so the catch is not expected to run.
            return new ByteSequence(s.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported.", e);
        }
    }
}
