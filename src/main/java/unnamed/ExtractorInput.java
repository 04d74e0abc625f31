/*
 * Declares a byte input that can be read into an array, skipped and peeked, with a peek position
 * reported apart from the position and reset on its own. Every operation except the two position
 * getters and resetPeekPosition may throw IOException or InterruptedException.
 */
package unnamed;

import java.io.IOException;

/**
 * Input from which media data is read, skipped and peeked.
 */
public interface ExtractorInput {

    long getPeekPosition();

    int read(byte[] target, int offset, int length) throws IOException, InterruptedException;

    void readFully(byte[] target, int offset, int length) throws IOException, InterruptedException;

    int skip(int length) throws IOException, InterruptedException;

    void advancePeekPosition(int length) throws IOException, InterruptedException;

    void skipFully(int length) throws IOException, InterruptedException;

    void resetPeekPosition();

    void peekFully(byte[] target, int offset, int length) throws IOException, InterruptedException;

    boolean peekFullyAllowEof(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException, InterruptedException;

    /** Returns the current position in bytes. */
    long getPosition();
}
