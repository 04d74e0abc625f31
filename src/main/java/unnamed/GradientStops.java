/*
 * Holds parallel arrays of gradient stop positions and colors. lerp overwrites them in place with
 * a blend of two other gradients at the given progress.
 */
package unnamed;

/** Helper class to interpolate between two gradients. */
public class GradientStops {
  public final float[] positions;
  public final int[] colors;

  public GradientStops(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }

  public int[] getColors() {
    return colors;
  }

  public float[] getPositions() {
    return positions;
  }

  public int size() {
    return colors.length;
  }

  /**
   * Interpolates between gradients. Expects startColorGradient and endColorGradient to have the
   * same number of colors and positions
   */
  public void lerp(GradientStops startColorGradient, GradientStops endColorGradient, float progress) {

    // Only the color lengths are compared. The positions arrays of both inputs, and both of this
    // object's arrays, are indexed by the same i, so each must be at least as long as the start
    // gradient's colors.
    if (startColorGradient.colors.length != endColorGradient.colors.length) {
      throw new IllegalArgumentException(
          "Cannot interpolate between gradients. Lengths vary ("
              + startColorGradient.colors.length
              + " vs "
              + endColorGradient.colors.length
              + ")");
    }

    for (int i = 0; i < startColorGradient.colors.length; i++) {
      positions[i] = f5.j(startColorGradient.positions[i], endColorGradient.positions[i], progress);
      colors[i] = c5.c(progress, startColorGradient.colors[i], endColorGradient.colors[i]);
    }
  }
}
