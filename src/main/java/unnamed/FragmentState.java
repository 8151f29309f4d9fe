/*
 * Holds a fragment, its container id, a hidden flag, old and new lifecycle states and four
 * animation values. The two-argument constructor leaves the fragment shown, and the three-argument
 * one marks it hidden and ignores its third value; both start the old and new state at RESUMED.
 * The no-argument constructor leaves every field at its default.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentState {
  public Fragment fragment;
  public int containerId;
  public Lifecycle.State newState;
  public Lifecycle.State oldState;
  public boolean hidden;
  public int enterAnim;
  public int exitAnim;
  public int popEnterAnim;
  public int popExitAnim;

  public FragmentState(Fragment fragment, int containerId) {
    super();
    this.containerId = containerId;
    this.fragment = fragment;
    this.hidden = false;

    Lifecycle.State state = Lifecycle.State.RESUMED;
    this.oldState = state;
    this.newState = state;
  }

  public FragmentState(Fragment fragment, int containerId, int dummy) {
    super();
    this.containerId = containerId;
    this.fragment = fragment;
    this.hidden = true;

    Lifecycle.State state = Lifecycle.State.RESUMED;
    this.oldState = state;
    this.newState = state;
  }

  public FragmentState() {}
}
