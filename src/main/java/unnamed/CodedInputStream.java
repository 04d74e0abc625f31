package unnamed;

public abstract class CodedInputStream  {
  public CodedInputStream() {}

  public static CodedInputStream newInstance(byte[] buf, int off, int len, boolean bufferIsImmutable) {
    ArrayCodedInputStream result;
    result = new ArrayCodedInputStream(buf, off, len, bufferIsImmutable, null);

    try {
      // Limit reading to len bytes.
      result.pushLimit(len);
    } catch (TruncatedInputException ex) {
      throw new IllegalArgumentException(ex);
    }
    return result;
  }

  public CodedInputStream(ConstructorTag unused) {
    this();
  }

  /**
   * Decode a ZigZag-encoded 32-bit value.  ZigZag encodes signed integers
   * into values that can be efficiently encoded with varint.  (Otherwise,
   * negative values must be sign-extended to 64 bits to be varint encoded,
   * thus always taking 10 bytes on the wire.)
   *
   * @param n An unsigned 32-bit integer, stored in a signed int because
   *          Java has no explicit unsigned support.
   * @return A signed 32-bit integer.
   */
  public static int decodeZigZag32(final int n) {
    // ZigZag maps 0 to 0, 1 to -1, 2 to 1 and 3 to -2. For odd n, -(n & 1) is all one bits, which
    // flips the shifted value.
    return (n >>> 1) ^ -(n & 1);
  }

  /**
   * Decode a ZigZag-encoded 64-bit value.  ZigZag encodes signed integers
   * into values that can be efficiently encoded with varint.  (Otherwise,
   * negative values must be sign-extended to 64 bits to be varint encoded,
   * thus always taking 10 bytes on the wire.)
   *
   * @param n An unsigned 64-bit integer, stored in a signed int because
   *          Java has no explicit unsigned support.
   * @return A signed 64-bit integer.
   */
  public static long decodeZigZag64(final long n) {
    // Same mapping as decodeZigZag32, over 64 bits. The unsigned shift keeps a high input bit from
    // being treated as a sign.
    return (n >>> 1) ^ -(n & 1);
  }

}
