/*
 * Handles the rating screen's buttons. Every action pops the rating screen; action 1 then ends the
 * whole task as well.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.dialogues.RatingFragment;

/**
 * The rating screen's buttons: 0 closes the screen; 1 closes it and finishes the app's task.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final RatingFragment fragment;
    public final int action;

    public RatingClickListener(RatingFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        fragment.popFrom(R.id.ratingFragment);
        if (action == 1) {
            // getActivity is null once the fragment is detached; then only the pop happens.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // finishAffinity finishes this activity and those below it in the same task.
                activity.finishAffinity();
            }
        }
    }
}
