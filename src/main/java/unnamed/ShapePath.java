/*
 * Holds a named, indexed shape geometry and, for a given matrix and settings, creates a
 * ShapeOperation bound to itself.
 */
package unnamed;

public class ShapePath implements ShapeProvider {
  public final String name;
  public final int index;
  public final ShapeGeometry shape;

  public ShapePath(String name, int index, ShapeGeometry shape) {
    this.name = name;
    this.index = index;
    this.shape = shape;
  }

  @Override public Operation createOperation(ShapeMatrix in, ShapeSettings settings) {
    return new ShapeOperation(in, settings, this);
  }

  public String getName() {
    return name;
  }

  public ShapeGeometry getShape() {
    return shape;
  }

  /**
   * The text includes name and index only; the shape geometry is left out.
   */
  @Override public String toString() {
    return "ShapePath{" +
        "name=" + name +
        ", index=" + index +
        '}';
  }
}
