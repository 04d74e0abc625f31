/*
 * Computes the animated point for a path keyframe: the position found along the keyframe's path at
 * the given progress, unless a value callback overrides it.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointAnimation extends KeyframeListAnimation<PointF> {
    public final PointF point = new PointF();
    public final float[] pathPosition = new float[2];
    public PathMeasure pathMeasure;
    public PathAnimationKeyframe lastKeyframe;

    public PathPointAnimation(List<? extends AnimationKeyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(AnimationKeyframe<PointF> keyframe, float keyframeProgress) {
        PathAnimationKeyframe pathKeyframe = (PathAnimationKeyframe) keyframe;

        Path path = pathKeyframe.getPath();
        if (path == null) {
            return keyframe.startValue;
        }

        // When a value callback is set, its result is returned as is and the path is not measured.
        if (valueCallback != null) {
            return (PointF) valueCallback
                    .getValue(
                            pathKeyframe.startFrame,
                            pathKeyframe.endFrame,
                            pathKeyframe.startValue,
                            pathKeyframe.endValue,
                            getLinearCurrentKeyframeProgress(),
                            keyframeProgress,
                            getProgress());
        }

        // Re-measure only when the keyframe changes
        if (lastKeyframe != pathKeyframe) {
            // Building a PathMeasure walks the whole path, so it is kept in a field and shared
            // across calls for the same keyframe instance.
            pathMeasure = new PathMeasure(path, false);
            lastKeyframe = pathKeyframe;
        }
        // noinspection ConstantConditions
        pathMeasure.getPosTan(pathMeasure.getLength() * keyframeProgress, pathPosition, null);
        // The distance is path length times progress; for example, a length of 200 at progress
        // 0.25 samples the point 50 units in. The same PointF is returned on every call and
        // overwritten each time, so callers must copy it to keep a value.
        point.set(pathPosition[0], pathPosition[1]);
        return point;
    }

}
