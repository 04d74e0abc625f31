/*
 * Orders byte arrays by ascending length, shortest first; equal lengths compare as equal.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator<byte[]> {
  @Override
  public final int compare(byte[] bytes1, byte[] bytes2) {
    return bytes1.length - bytes2.length;
  }
}
