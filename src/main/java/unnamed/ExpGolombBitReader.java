package unnamed;

import com.google.android.exoplayer2.util.Assertions;

/**
 * Reads bits from a byte array while skipping H.26X emulation prevention bytes.
 */
public final class ExpGolombBitReader {

  public byte[] data;
  /**
   * Bit offset inside data[byteIndex], from 0 to 7, counted from the most significant bit.
   */
  public int bit;
  public int byteIndex;
  public int limit;

  /**
   * @param data The data to read from.
   * @param offset Offset in {@code data} where reading starts.
   * @param limit Offset in {@code data} where reading ends.
   */
  public ExpGolombBitReader(byte[] data, int offset, int limit) {
    reset(data, offset, limit);
  }

  /**
   * A position is valid inside [0, limit), or exactly at limit on a byte boundary, meaning every
   * byte has been read.
   */
  public final void assertValidPosition() {
    boolean isValidPosition = false;
    if (0 <= byteIndex) {
      if (byteIndex < limit) {
        isValidPosition = true;
      } else if (byteIndex == limit && bit == 0) {
        isValidPosition = true;
      }
    }
    Assertions.checkState(isValidPosition);
  }

  /**
   * Checks whether the {@code desiredBitLength} amount of bits are available for reading. The
   * position of the reader is left unchanged.
   *
   * @return Boolean indicating if required amount of bits were available for reading.
   */
  public boolean canSkipBits(int desiredBitLength) {
    // Works on local copies, so the reader's position does not move.
    int byteIndex = this.byteIndex;
    int bit = this.bit;

    byteIndex += desiredBitLength / 8;
    // Example: skipping 13 bits from bit 6 adds one byte and bit becomes 11. That carries into one
    // more byte, leaving bit 3.
    bit += desiredBitLength - (desiredBitLength / 8) * 8;
    if (bit > 7) {
      byteIndex++;
      bit -= 8;
    }
    // Each emulation prevention byte crossed lengthens the span by one byte.
    for (int i = this.byteIndex + 1; i <= byteIndex && byteIndex < limit; i++) {
      if (isEmulationPrevention(i)) {
        // Skip over the emulation prevention byte.
        ++byteIndex;
        i += 2;
      }
    }

    return byteIndex < limit || (byteIndex == limit && bit == 0);
  }

  /**
   * Returns whether an Exp-Golomb coded value can be read from the current position. The position
   * of the reader is left unchanged.
   */
  public boolean hasMoreRbspData() {
    int tempByteOffset = byteIndex;
    int tempBitOffset = bit;
    int cnt = 0;
    while (byteIndex < limit && !readBit()) {
      cnt++;
    }
    boolean hasMore = byteIndex != limit;

    byteIndex = tempByteOffset;
    bit = tempBitOffset;
    // A code with cnt leading zeros is 2*cnt+1 bits long. For example, 2 zeros gives 00101, which
    // is 5 bits.
    return hasMore && canSkipBits(cnt * 2 + 1);
  }

  /**
   * Reads up to 32 bits and returns their values as the lowest {@code numBits} of an int, with any
   * remaining bits set to zero.
   *
   * @param numBits The number of bits to read.
   * @return An int whose lowest {@code numBits} bits hold the result of the read.
   */
  public int readBits(int numBits) {
    int returnValue = 0;

    // Read as much as possible one byte at a time
    bit += numBits;
    // Whole bytes are taken while more than 8 bits remain. Example: 12 bits read from bit 4 ORs
    // the first byte shifted left 8 with all of the next byte. The mask then drops the 4 bits
    // already consumed.
    while (bit > 8) {
      bit -= 8;
      returnValue |= (0xFF & data[byteIndex]) << bit;
      byteIndex += isEmulationPrevention(byteIndex + 1) ? 2 : 1;
    }

    // Read remaining part
    int remainingBitsToRead = bit;
    returnValue |= ((0xFF & data[byteIndex]) >> (8 - remainingBitsToRead));
    returnValue = returnValue & (0xFFFFFFFF >>> (32 - numBits));

    // A read that ends exactly on a byte boundary moves to the next byte, so bit stays within 0 to
    // 7.
    if (bit == 8) {
      bit = 0;
      byteIndex += isEmulationPrevention(byteIndex + 1) ? 2 : 1;
    }

    assertValidPosition();
    return returnValue;
  }

  /* exp-golomb decoding */

  public final int readUnsignedExpGolomb() {
    int nonZeroBitCount = 0;
    while (!readBit()) {
      nonZeroBitCount++;
    }
    // Example: 00110 has 2 leading zeros, so the value is 2^2 - 1 + 2 = 5.
    int result = (1 << nonZeroBitCount) - 1;

    result += nonZeroBitCount > 0 ? readBits(nonZeroBitCount) : 0;

    return result;
  }

  public int readUnsignedExpGolombValue() {
    return readUnsignedExpGolomb();
  }

  public int readSignedExpGolomb() {
    int unsignedValue = readUnsignedExpGolomb();
    // Maps 0 to 0, 1 to 1, 2 to -1, 3 to 2 and 4 to -2.
    return (unsignedValue % 2 == 0 ? -1 : 1) * ((unsignedValue + 1) / 2);
  }

  /**
   * Re-initialize the reader by assigning it a byte array and the location to read from
   * 
   * @param data The data to read from.
   * @param offset Offset in {@code data} where reading starts.
   * @param limit Offset in {@code data} where reading ends.
   */
  public void reset(byte[] data, int offset, int limit) {
    this.data = data;
    byteIndex = offset;
    this.limit = limit;
    bit = 0;
    assertValidPosition();
  }

  /* Nal unit decoding. */

  /**
   * Checks whether the byte at the given index is an Emulation Prevention byte. In that case it
   * should be skipped over.
   */
  public final boolean isEmulationPrevention(int byteIndex) {
    // A 03 byte preceded by two zero bytes. The index must be at least 2 and below limit.
    return 2 <= byteIndex
        && byteIndex < this.limit
        && data[byteIndex] == 3
        && data[byteIndex - 2] == 0
        && data[byteIndex - 1] == 0;
  }

  public boolean readBit() {
    // Mask the current bit of the current byte.
    boolean returnValue = (data[byteIndex] & (0x80 >> (bit))) != 0;
    advanceBit();
    return returnValue;
  }

  public void advanceBit() {
    bit++;
    if (bit == 8) {
      byteIndex += isEmulationPrevention(byteIndex + 1) ? 2 : 1;
      bit = 0;
    }
    assertValidPosition();
  }

  /**
   * Advances the read position by the given amount of bits.
   *
   * @param bitCount The amount of bits to skip
   */
  public void skipBits(int bitCount) {
    // Same arithmetic as canSkipBits, but the position is committed and then checked.
    int oldByteOffset = byteIndex;
    byteIndex += bitCount / 8;
    bit += bitCount - (bitCount / 8) * 8;
    if (bit > 7) {
      byteIndex++;
      bit -= 8;
    }

    for (int i = oldByteOffset + 1; i <= byteIndex; i++) {
      if (isEmulationPrevention(i)) {
        // Skip over the emulation prevention byte.
        ++byteIndex;
        i += 2;
      }
    }

    assertValidPosition();
  }

}
