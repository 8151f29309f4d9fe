/*
 * Carries a name and id for FragmentManager.U and decides in generateOps whether to call it.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class FragmentTransitionRequest implements TransitionCondition {
  public final FragmentManager fragmentManager;
  public final String name;
  public final int id;

  public FragmentTransitionRequest(FragmentManager record, String str, int i) {
    this.fragmentManager = record;
    this.name = str;
    this.id = i;
  }

  @Override
  public final boolean generateOps(ArrayList arrayList, ArrayList arrayList2) {
    Fragment fragment = this.fragmentManager.z;
    // Returns false without calling U when the manager's z fragment exists, id is negative, name
    // is null, and that fragment's child manager's T(-1, 0) returns true.
    if (fragment != null
        && this.id < 0
        && this.name == null
        && fragment.getChildFragmentManager().T(-1, 0)) {
      return false;
    }
    return this.fragmentManager.U(arrayList, arrayList2, this.name, this.id, 1);
  }
}
