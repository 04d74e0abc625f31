/*
 * Declares the operations for a MotionSpec-driven animation: reading and setting the current spec,
 * building an AnimatorSet, holding animator listeners and changed callbacks, and cancel, start,
 * end and perform-now hooks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.Nullable;

import com.google.android.material.animation.MotionSpec;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public interface FabAnimationController {

  @Nullable MotionSpec getState();

  void addListener(@Nullable ExtendedFloatingActionButton.OnChangedCallback listener);

  void setState(@Nullable MotionSpec state);

  boolean isRunning();

  AnimatorSet createAnimator();

  List<Animator.AnimatorListener> getListeners();

  void cancel();

  void onAnimationEnd();

  void performNow();

  void onAnimationStart(Animator animator);
}
