/*
 * Runs TransitionAnimator.startTransition on a bare View with 10 by 10 FrameLayout params and the
 * target Rect(5, 7, 305, 207). With NO_ANIM the listener's end callback must fire, and the view
 * must take the rect's size and its left and top as translation. With FADE, an overridden setAlpha
 * records each alpha so the test can see the view fade back in after reaching 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The floating video expands into its target rectangle: without animation it lands there at once. */
@RunWith(RobolectricTestRunner.class)
public class TransitionAnimatorTest {

    @Test
    public void withoutAnimationTheViewTakesTheTargetPlaceAndSize() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new FrameLayout.LayoutParams(10, 10));
        // The builder holds "end" only if onAnimationEnd ran once; a second call would make
        // "endend" and fail the check.
        StringBuilder ended = new StringBuilder();

        new TransitionAnimator().startTransition(TransitionAnimator.TransitionType.NO_ANIM, new Rect(5, 7, 305, 207), view,
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ended.append("end");
                    }
                });
        ShadowLooper.idleMainLooper();

        assertEquals("end", ended.toString());
        // From Rect(5, 7, 305, 207): width is 305 - 5 = 300, height is 207 - 7 = 200, and the
        // translation comes from left 5 and top 7.
        assertEquals(300, view.getLayoutParams().width);
        assertEquals(200, view.getLayoutParams().height);
        assertEquals(5f, view.getTranslationX(), 0f);
        assertEquals(7f, view.getTranslationY(), 0f);
    }

    @Test
    public void fadeExpandFadesTheViewBackInAfterTheMove() {
        List<Float> alphas = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void setAlpha(float alpha) {
                super.setAlpha(alpha);
                alphas.add(alpha);
            }
        };
        view.setLayoutParams(new FrameLayout.LayoutParams(10, 10));

        // Passes a null listener, so the fade transition must run without one.
        new TransitionAnimator().startTransition(TransitionAnimator.TransitionType.FADE, new Rect(5, 7, 305, 207), view, null);
        ShadowLooper.idleMainLooper();

        // After fading out to 0 the view passes through partial alphas on its way back to 1.
        List<Float> afterFadeOut = alphas.subList(alphas.indexOf(0f), alphas.size());
        // Starts at the first alpha of exactly 0 (if none is 0, indexOf gives -1 and subList
        // throws); the list's text is the failure message.
        assertTrue(afterFadeOut.toString(), afterFadeOut.stream().anyMatch(a -> a > 0f && a < 1f));
        // After the move the last alpha set leaves the view fully opaque.
        assertEquals(1f, view.getAlpha(), 0f);
    }
}
