/*
 * Binds a dialog layout's views, found through VIEW_IDS, into typed fields, and tracks pending
 * bindings in dirtyFlags under the instance lock. The constructor marks the binding dirty and
 * schedules a rebind. applyBindings clears the flags, and hasPendingChanges reports whether any
 * remain.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydevex.digital.direction.directionfinder.R;

public final class CompassBinding extends DataBindingBase {
  // View ids mapped to their slots in the collected views array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  public final FrameLayout noCompassDialogBase;
  public final TextView noButton;
  public final ProgressBar progressbar;
  public final TextView yesButton;
  public long dirtyFlags;

  static {
    VIEW_IDS.put(R.id.cancelButton, 3);
    VIEW_IDS.put(R.id.textView16, 4);
    VIEW_IDS.put(R.id.no_bt, 5);
    VIEW_IDS.put(R.id.yes_bt, 6);
    VIEW_IDS.put(R.id.progressbar, 7);
  }

  public CompassBinding(View rootView) {
    // Collects 8 slots from the root. The fields read slots 1, 5, 6 and 7, slot 0 is cast to
    // ConstraintLayout, and slot 2 is an optional included layout.
    this(rootView, DataBindingBase.collectViews(rootView, 8, VIEW_IDS));
  }

  private CompassBinding(View rootView, Object[] views) {
    super(rootView, 0, null);
    this.noCompassDialogBase = (FrameLayout) views[1];
    this.noButton = (TextView) views[5];
    this.progressbar = (ProgressBar) views[7];
    this.yesButton = (TextView) views[6];
    this.dirtyFlags = -1L;
    this.noCompassDialogBase.setTag(null);
    ((ConstraintLayout) views[0]).setTag(null);
    Object included = views[2];
    // The included layout is bound only when its slot holds a view.
    if (included != null) {
      IncludedLayoutBinding.bind((View) included);
    }
    rootView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Setting the flag under the lock before scheduleRebind makes hasPendingChanges return true
      // until applyBindings runs.
      this.dirtyFlags = 1L;
    }
    scheduleRebind();
  }

  @Override
  public final void applyBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingChanges() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
}
