package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;

/**
 * The home screen's pulsing floating button: the running animator is kept in the view's
 * animation_tag, so it can be found and stopped.
 */
public final class ViewAnimations {

    /** Scales the view up to 1.1 and back every 700 ms until cancelled. */
    public static void startPulse(View view) {
        Animator running = runningAnimator(view);
        if (running != null) {
            running.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f));
        animator.setDuration(700L);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        view.setTag(R.id.animation_tag, animator);
        animator.start();
    }

    /** The pulse started on this view, or null. */
    public static Animator runningAnimator(View view) {
        Object tag = view.getTag(R.id.animation_tag);
        return tag instanceof Animator ? (Animator) tag : null;
    }

    private ViewAnimations() {
    }
}
