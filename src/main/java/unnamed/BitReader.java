/*
 * Reads bit fields from a byte array, least significant bit first within each byte, and tracks the
 * position as a byte index plus a bit index from 0 to 7. readBit and readBits first compute their
 * value from the bytes, then advance through skipBits. skipBits carries bit overflow into the byte
 * index and checks that the position stays inside the array, where exactly the end is allowed.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

public final class BitReader {

  public final byte[] data;
  public final int length;

  public int byteIndex;
  public int bitIndex;

  public BitReader(byte[] data) {
    this.data = data;
    this.byteIndex = 0;
    this.bitIndex = 0;
    this.length = data.length;
  }

  public final void checkInvariants() {
    Assertions.checkState(
        byteIndex >= 0 && (byteIndex < length || (byteIndex == length && bitIndex == 0)));
  }

  public int getBitPosition() {
    return 8 * byteIndex + bitIndex;
  }

  public boolean readBit() {
    boolean returnValue = ((data[byteIndex] & 0xFF) >> bitIndex & 0x1) == 1;
    skipBits(1);
    return returnValue;
  }

  /**
   * Bits from later bytes are placed above earlier ones. For example, byte 0xB4 at bit index 2,
   * read for 3 bits, gives (0xB4 >> 2) & 0x7 = 5; the final mask is correct for 1 to 32 bits.
   */
  public int readBits(int numBits) {
    int returnValue = 0;
    // Reads ahead with a local index; the position is advanced once by skipBits below.
    int currentByte = byteIndex;

    int bitsRead = 0;
    int bitsLeft = Math.min(numBits, 8 - bitIndex);
    returnValue |= ((data[currentByte++] & 0xFF) >> bitIndex) & (0xFF >> (8 - bitsLeft));
    bitsRead += bitsLeft;

    while (bitsRead < numBits) {
      returnValue |= (data[currentByte++] & 0xFF) << bitsRead;
      bitsRead += 8;
    }

    skipBits(numBits);
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);

    return returnValue;
  }

  public void skipBits(int numBits) {
    int numBytes = numBits / 8;
    byteIndex += numBytes;
    bitIndex += numBits - numBytes * 8;
    if (bitIndex > 7) {
      byteIndex++;
      bitIndex -= 8;
    }
    checkInvariants();
  }
}
