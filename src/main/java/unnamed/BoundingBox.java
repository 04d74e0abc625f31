package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

/** Encapsulates a bounding-box. */
@ParametersAreNonnullByDefault
public final class BoundingBox {

  public final float left;

  public final float top;

  public final float right;

  public final float bottom;

  public final int index;

  /**
   * Initializes a new instance of the Bounding Box class.
   *
   * @param left Left coordinate.
   * @param top Top coordinate.
   * @param width Width of the box.
   * @param height Height of the box.
   * @param index Index of this box.
   */
  public BoundingBox(float left, float top, float width, float height, int index) {
    // Edges are stored instead of sizes. For example, left 10 with width 5 gives right 15. A
    // negative width leaves right less than left, and this is not checked.
    this.left = left;
    this.top = top;
    this.right = left + width;
    this.bottom = top + height;
    this.index = index;
  }


  public final float getLeft() {
    return left;
  }

  public final float getTop() {
    return top;
  }

  public final float getRight() {
    return right;
  }

  public final float getBottom() {
    return bottom;
  }

  public final int getIndex() {
    return index;
  }

}
