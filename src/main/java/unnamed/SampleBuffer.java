package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SampleBuffer extends gu3 {

  public long timeUs;

  /**
   * The buffer's data, or {@code null} if no data has been set.
   */
  public ByteBuffer data;

  public final ju3 cryptoInfo;

  public SampleBuffer(int mode) {
    cryptoInfo = new ju3();
  }

  @Override
  public final void a() {
    super.a();
    // clear() resets position and limit but keeps the contents and capacity.
    if (data != null) {
      ((Buffer) data).clear();
    }
  }


  /** Returns whether the 0x40000000 flag is set. */
  public final boolean ensureSpaceForWrite() {
    return g(1073741824);
  }


  /**
   * Throws unless data has length bytes free past its position. For example, capacity 100,
   * position 90 and length 20 report "Buffer too small (100 < 110)". Null data reports a capacity
   * of 0.
   */
  public final void ensureRemainingSpace(int length) {
    if (data == null) {
      throwBufferTooSmall(length);
    }
    int capacity = data.capacity();
    int requiredCapacity = data.position() + length;
    if (capacity < requiredCapacity) {
      throwBufferTooSmall(requiredCapacity);
    }
  }

  /**
   * Always throws, reporting the current and the requested capacity.
   */

  public final ByteBuffer throwBufferTooSmall(int requestedCapacity) {
    int currentCapacity = data == null ? 0 : data.capacity();
    throw new IllegalStateException(
        "Buffer too small (" + currentCapacity + " < " + requestedCapacity + ")");
  }

}
