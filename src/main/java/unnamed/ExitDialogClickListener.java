/*
 * One click listener class serves several buttons of the exit dialog. The action code fixed at
 * construction decides what a click does: close the task and end the process, pop back from the
 * dialog, or navigate to another destination.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.dialogues.ExitDialogFragment;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ExitDialogFragment fragment;

    public ExitDialogClickListener(ExitDialogFragment exitDialogFragment, int i) {
        this.action = i;
        this.fragment = exitDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ExitDialogFragment exitDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // getActivity can be null if the fragment is detached, so the task is removed only
                // when an activity exists.
                Activity activity = exitDialogFragment.getActivity();
                if(activity != null) {
                    activity.finishAndRemoveTask();
                }
                // System.exit halts the process. The throw after it only tells the compiler that
                // this branch never falls through into case 1.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 1:
                // Codes 1 and 2 both call popFrom with the exit dialog id, so they behave the
                // same.
                exitDialogFragment.popFrom(R.id.exitDialogFragment);
                return;
            case 2:
                exitDialogFragment.popFrom(R.id.exitDialogFragment);
                return;
            default:
                // Any code other than 0, 1 or 2 navigates from the exit dialog along the action to
                // the compass chips fragment.
                exitDialogFragment.navigateTo(R.id.exitDialogFragment, R.id.action_exitDialogFragment_to_compassChipsFragment);
                return;
        }
    }
}
