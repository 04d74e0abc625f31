package unnamed;

import java.util.Collections;

/** Animation without keyframes whose value always comes from the value callback. */
public class StaticKeyframeAnimation<K, A> extends e1<K, A> {
  public StaticKeyframeAnimation(j5<A> callback) {
    super(Collections.emptyList());
    m(callback);
  }

  @Override
  public A h() {
    return e.b(0, 0, null, null, f(), f(), f());
  }

  @Override
  public float c() {
    // Progress is fixed at 1, since there are no keyframes.
    return 1f;
  }

  /**
   * The keyframe and progress are ignored, so the result always equals h().
   */
  @Override
  public A i(h5<K> keyframe, float keyframeProgress) {
    return h();
  }

  @Override
  public void j() {
    if (e != null) {
      super.j();
    }
  }
}
