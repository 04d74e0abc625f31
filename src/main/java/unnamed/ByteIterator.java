/*
 * Walks the bytes of a u15 from index 0 up to a size read once in the constructor, returning one
 * byte per zza call.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteIterator extends v15 {
  public final int size;
  public int position;
  public final u15 bytes;

  public ByteIterator(u15 bytes) {
    this.position = 0;
    this.bytes = bytes;
    this.size = bytes.f();
  }

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final byte zza() {
    int next = position;
    if (next >= size) {
      throw new NoSuchElementException();
    }
    position = next + 1;
    return this.bytes.u(next);
  }
}
