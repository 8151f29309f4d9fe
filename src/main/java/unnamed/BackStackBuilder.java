/*
 * Collects a fragment transaction's operations in ops, along with its animation, back-stack and
 * breadcrumb settings. addOp appends an operation and copies four of the builder's animation
 * fields onto it. addFragment checks the container id and then hands the work to the subclass
 * through addFragmentInternal.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class BackStackBuilder {

    public final ArrayList ops = new ArrayList<FragmentState>();
    public boolean allowOptimization = true;
    public int transition;
    public int transitionStyle;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public boolean addToBackStack;
    public String name;
    public boolean committed = false;
    public int breadCrumbTitleRes;
    public CharSequence breadCrumbTitle;
    public int breadCrumbShortTitleRes;
    public CharSequence breadCrumbShortTitle;
    public ArrayList sharedElementSourceNames;
    public ArrayList sharedElementTargetNames;
    public ArrayList sharedElementNames;

    /**
     * Animation values are copied when the op is added. Changing the builder's fields afterwards
     * leaves ops already in the list unchanged, so set them before calling this.
     */
    public final void addOp(FragmentState op) {
        this.ops.add(op);
        // The mapping is shifted by one field: transition goes to enterAnim, transitionStyle to
        // exitAnim, enterAnim to popEnterAnim and exitAnim to popExitAnim.
        op.enterAnim = this.transition;
        op.exitAnim = this.transitionStyle;
        op.popEnterAnim = this.enterAnim;
        op.popExitAnim = this.exitAnim;
    }

    public abstract void addFragmentInternal(int n, Fragment fragment, String string, int n2);

    /**
     * With a zero container id the call only logs and adds nothing. Otherwise it passes a fixed
     * code of 2 as the last argument to addFragmentInternal.
     */
    public final void addFragment(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId != 0) {
            addFragmentInternal(containerViewId, fragment, tag, 2);
        } else {
            Trace2.log("Must use non-zero containerViewId");
        }
    }
}
