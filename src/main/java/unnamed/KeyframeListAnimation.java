/*
 * Keyframe animation whose keyframe value type and output type are the same T.
 */
package unnamed;

import java.util.List;

public abstract class KeyframeListAnimation<T> extends KeyframeAnimationBase<T, T> {

    public KeyframeListAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
