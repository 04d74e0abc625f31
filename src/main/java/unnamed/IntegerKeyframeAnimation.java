/*
 * Interpolates integer values between a keyframe's start and end values; when a value callback is
 * set, its answer replaces the plain interpolation.
 */
package unnamed;

import java.util.List;

/**
 * An animation for integers using Keyframes.
 */
public class IntegerKeyframeAnimation extends KeyframeListAnimation<Integer> {

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both ends must be present, because unboxing a null into the int locals below would otherwise
    // throw a NullPointerException.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    int startValue = keyframe.startValue;
    int endValue = keyframe.endValue;
    // With a callback attached, it receives the frame bounds, both values, the given progress and
    // the current linear and interpolated progress, and its result is returned as is.
    if (valueCallback != null) {
      return valueCallback.getValueInternal(
          keyframe.startFrame,
          keyframe.endFrame,
          startValue,
          endValue,
          keyframeProgress,
          getLinearCurrentKeyframeProgress(),
          getInterpolatedCurrentKeyframeProgress());
    }

    return MiscUtils.lerp(keyframeProgress, startValue, endValue);
  }
}
