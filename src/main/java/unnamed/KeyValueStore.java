package unnamed;

import androidx.annotation.Nullable;

/** Storage system used to save and retrieve data. */
public interface KeyValueStore {

  /**
   * Writes an entry to the store.
   * @param key The key of the entry.
   * @param val The value of the entry.
   */
  void write(long key, String val);

  /**
   * Reads the stored data as a string.
   * @return The stored data, or null.
   */
  @Nullable
  String readString();

  /**
   * Reads the stored data as bytes.
   *
   * @return The stored data, or null.
   */
  @Nullable
  byte[] readBytes();

  /**
   * Removes the stored data.
   */
  void clear();

  /**
   * Releases the store. This interface does not define calls made after close.
   */
  void close();

}
