package unnamed;

/** Holds options that can be copied. */
public final class CopyableOptions implements Cloneable {
  public boolean flag;
  public int count;

  /** Create an identical copy of this Options */
  public final CopyableOptions copy() {
    // Both fields are primitives, so the shallow clone is fully independent.
    try {
      return (CopyableOptions) super.clone();
    } catch (CloneNotSupportedException error) {
      // Cannot be reached, because the class implements Cloneable.
      throw new AssertionError();
    }
  }

  @Override public final Object clone() {
    return copy();
  }
}
