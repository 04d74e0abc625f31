package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

/**
 * Controls an ExtendedFloatingActionButton animation. The state may be null.
 */
public interface FabAnimationController {

  @Nullable FabState getState();

  void addListener(@Nullable ExtendedFloatingActionButton.d listener);

  void setState(@Nullable FabState state);

  boolean isRunning();

  AnimatorSet createAnimator();

  List<Animator.AnimatorListener> getListeners();

  void cancel();

  void onAnimationEnd();

  void performNow();

  void onAnimationStart(Animator animator);
}
