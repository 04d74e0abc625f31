/*
 * Animates gradient colors between keyframes, handing the interpolation to a
 * GradientColorEvaluator built over the same keyframes.
 */
package unnamed;

import java.util.List;

public class ObjectKeyframeAnimation extends KeyframeAnimation<GradientColor, GradientColor> {

  public ObjectKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);
  }

  @Override public Evaluator<GradientColor, GradientColor> createEvaluator() {
    return new GradientColorEvaluator(keyframes);
  }
}
