package unnamed;

/**
 * A sequence of {@code long} values.
 */
public interface LongSequence extends TypedList<Long> {

  /**
   * Primitive accessor for the value at index, beside the boxed Long view of the list.
   */
  long valueAt(int index);

  LongSequence seek(int n);
}
