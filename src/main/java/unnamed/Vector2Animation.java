/*
 * Animatable two-component value built from keyframes or a single Vector2, defaulting to (1, 1).
 * createAnimation turns the stored keyframes into a Vector2KeyframeAnimation.
 */
package unnamed;

import java.util.List;

public class Vector2Animation  extends AnimatableValueBase<Vector2, Vector2> {

    public Vector2Animation() {
        this(new Vector2(1.0F, 1.0F));

    }

    public Vector2Animation(List<Keyframe<Vector2>> list) {
        super(list);
    }

    public Vector2Animation(Vector2 value) {
        super(value);
    }

    @Override
    public KeyframeAnimationBase<Vector2, Vector2> createAnimation() {
       return new Vector2KeyframeAnimation(keyframes);
    }
}
