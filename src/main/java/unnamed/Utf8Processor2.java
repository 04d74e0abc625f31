package unnamed;

public final class Utf8Processor2 {

    /**
     * Picked once at class load: the unsafe variant only when both unsafe array and byte-buffer
     * operations exist and the code is not running on an Android device.
     */
    public static final Utf8Processor3 processor =
            PlatformFlags.hasUnsafeArrayOperations() && PlatformFlags.hasUnsafeByteBufferOperations() && !ProcessorChecks.isOnAndroidDevice()
                    ? new UnsafeUtf8Processor()
                    : new SafeUtf8Processor();

    /**
     * Returns the partial decoding state of the bytes between {@code index} and {@code limit},
     * starting with the byte just before {@code index}.
     */
    public static int partialState(byte[] bytes, int index, int limit) {
        return partialStateFromBytes(bytes, index, limit);
    }

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}. For a string, this
     * method is equivalent to {@code string.getBytes(UTF_8).length}.
     *
     * @throws IllegalArgumentException if the encoded length does not fit in an int
     * @throws Utf8UnpairedSurrogateException if {@code sequence} contains unpaired surrogates
     */
    public static int encodedLength(CharSequence sequence) {
        // Each char counts as one byte up front; the loops below add only the extra bytes.
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // (0x7f - c) >>> 31 is 1 exactly when c > 0x7f: c = 0xE9 adds 1, c = 0x41 adds 0.
                utf8Length += ((0x7f - c) >>> 31); // branch free!
            } else {
                // The general routine counts from i to the end, so this loop stops here.
                utf8Length += encodedLengthGeneral(sequence, i);
                break;
            }
        }

        // The message adds 2^32 back to show the true length, which can wrap at most once.
        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    /**
     * Encodes {@code sequence} into UTF-8, in bytes, using the provided {@code byte[]}, starting at
     * the specified offset. See {@link #encodedLength} to pre-compute the amount of space
     * required.
     */
    public static int encode(CharSequence sequence, byte[] bytes, int offset, int length) {
        return processor.encode(sequence, bytes, offset, length);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return processor.isValidUtf8Range(bytes, 0, bytes.length);
    }

    public static boolean isValidUtf8Range(byte[] bytes, int index, int limit) {
        return processor.isValidUtf8Range(bytes, index, limit);
    }

    /**
     * Decodes the given bytes into a {@link String}.
     *
     * @param bytes the source byte array
     * @param index the start offset in {@code bytes} of the bytes to decode
     * @param size the number of bytes to decode
     * @return the decoded string
     */
    public static String decodeUtf8(byte[] bytes, int index, int size) {
        return processor.decodeUtf8(bytes, index, size);
    }

    /**
     * Continues to determine whether the given byte range is valid UTF-8, given that the last byte
     * of a previous byte range is given as {@code state}.
     */
    public static int partialState(int state, byte[] bytes, int index, int limit) {
        return processor.partialStateOfBytes(state, bytes, index, limit);
    }

    public static int twoBytesState(int byte1, int byte2) {
        return twoBytesStateOf(byte1, byte2);
    }

    public static int oneByteState(int byte1) {
        return oneByteStateOf(byte1);
    }

    public static int threeBytesState(int byte1, int byte2, int byte3) {
        return threeBytesStateOf(byte1, byte2, byte3);
    }

    private static int encodedLengthGeneral(CharSequence sequence, int start) {
        int utf16Length = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += (0x7f - c) >>> 31; // branch free!
            } else {
                // Base count plus 2 gives 3 bytes; a surrogate pair gets 1 + 1 + 2 = 4 bytes, and
                // i++ skips its low half.
                utf8Length += 2;
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                    // Check that we have a well-formed surrogate pair.
                    int cp = Character.codePointAt(sequence, i);
                    // codePointAt returns the lone char when no valid pair starts at i, so a
                    // result below 0x10000 means an unpaired surrogate.
                    if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new Utf8UnpairedSurrogateException(i, utf16Length);
                    }
                    i++;
                }
            }
        }
        return utf8Length;
    }

    public static int partialStateFromBytes(byte[] bytes, int index, int limit) {
        // Needs index >= 1 and limit - index in 0..2; any other span throws AssertionError.
        byte byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return oneByteStateOf(byte1);
            case 1:
                return twoBytesStateOf(byte1, bytes[index]);
            case 2:
                return threeBytesStateOf(byte1, bytes[index], bytes[index + 1]);
            default:
                // Should never happen
                throw new AssertionError();
        }
    }

    public static int oneByteStateOf(int byte1) {
        // -12 is signed 0xF4; ASCII and bytes 0xF5..0xFF give -1, and any other byte is the state
        // itself.
        return (byte1 > -12) ? -1 : byte1;
    }

    /**
     * Encodes the partial state for two bytes.
     */
    public static int twoBytesStateOf(int byte1, int byte2) {
        // -0x41 is signed 0xBF, so a later byte above it is not a continuation byte.
        if (byte1 > -12 || byte2 > -0x41) {
            return -1;
        }
        return byte1 ^ (byte2 << 8);
    }

    /**
     * Encodes the partial state for three bytes.
     */
    public static int threeBytesStateOf(int byte1, int byte2, int byte3) {
        if (byte1 > -12 || byte2 > -0x41 || byte3 > -0x41) {
            return -1;
        }
        return byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }
}
