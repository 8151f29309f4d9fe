/*
 * Data binding for a compass tools layout that has no bound variables. It takes the root and
 * sixteen child views from an array, keeps eight ImageView buttons as fields and tracks only a
 * pending-binding flag. The static VIEW_IDS table gives each child id its slot in the array that
 * the public constructor builds, and the private constructor reads the views from those slots.
 * Both executeBindings and hasPendingBindings hold the instance lock while they touch mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydevex.digital.direction.directionfinder.R;

public final class CompassToolsBindingImpl extends Binding {
    /**
     * Maps each child view id to an array slot from 1 to 16. Slot 0 holds the root layout, which
     * is why 17 is passed to mapBindings.
     */
    public static final SparseIntArray VIEW_IDS;
    public final ImageView divisionAngleBtn;
    public final ImageView exactLocationBtn;
    public final ImageView keepScreenBtn;
    public final ImageView locationBtn;
    public final ImageView magneticBtn;
    public final ImageView showAngleBtn;
    public final ImageView showLevelBtn;
    public final ImageView trueHeadingBtn;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.keepScreenTv, 1);
        sparseIntArray.put(R.id.keepscreenbtn, 2);
        sparseIntArray.put(R.id.enableLocation, 3);
        sparseIntArray.put(R.id.locationBtn, 4);
        sparseIntArray.put(R.id.showLevelBtn, 5);
        sparseIntArray.put(R.id.showAngleBtn, 6);
        sparseIntArray.put(R.id.exactLocationBtn, 7);
        sparseIntArray.put(R.id.magnecticBtn, 8);
        sparseIntArray.put(R.id.divisionAngleBtn, 9);
        sparseIntArray.put(R.id.trueHeadingBtn, 10);
        sparseIntArray.put(R.id.showLevelTv, 11);
        sparseIntArray.put(R.id.slopeAngleTv, 12);
        sparseIntArray.put(R.id.showLocationTv, 13);
        sparseIntArray.put(R.id.showMagnecticFieldTv, 14);
        sparseIntArray.put(R.id.allignTv, 15);
        sparseIntArray.put(R.id.showHeadingTv, 16);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only clears the dirty flags.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending exactly while any dirty bit is set.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public CompassToolsBindingImpl(View view) {
        this(view, Binding.mapBindings(view, 17, VIEW_IDS));
    }

    // Views are mapped before the base constructor runs, then handed in here.
    private CompassToolsBindingImpl(View view, Object[] objArr) {
        super(view, 0, null);
        // Each cast checks the view type at its slot, so a view of another type at that id fails
        // here with ClassCastException. The TextViews are checked but not kept. For example,
        // divisionAngleBtn is registered at slot 9, so objArr[9] becomes the divisionAngleBtn
        // field.
        TextView textView = (TextView) objArr[15];
        ImageView imageView = (ImageView) objArr[9];
        TextView textView2 = (TextView) objArr[3];
        ImageView imageView2 = (ImageView) objArr[7];
        TextView textView3 = (TextView) objArr[1];
        ImageView imageView3 = (ImageView) objArr[2];
        ImageView imageView4 = (ImageView) objArr[4];
        ImageView imageView5 = (ImageView) objArr[8];
        ImageView imageView6 = (ImageView) objArr[6];
        TextView textView4 = (TextView) objArr[16];
        ImageView imageView7 = (ImageView) objArr[5];
        TextView textView5 = (TextView) objArr[11];
        TextView textView6 = (TextView) objArr[13];
        TextView textView7 = (TextView) objArr[14];
        TextView textView8 = (TextView) objArr[12];
        ImageView imageView8 = (ImageView) objArr[10];
        ImageView imageView9 = imageView;
        this.divisionAngleBtn = imageView9;
        ImageView imageView10 = imageView2;
        this.exactLocationBtn = imageView10;
        ImageView imageView11 = imageView3;
        this.keepScreenBtn = imageView11;
        ImageView imageView12 = imageView4;
        this.locationBtn = imageView12;
        ImageView imageView13 = imageView5;
        this.magneticBtn = imageView13;
        ImageView imageView14 = imageView6;
        this.showAngleBtn = imageView14;
        ImageView imageView15 = imageView7;
        this.showLevelBtn = imageView15;
        ImageView imageView16 = imageView8;
        this.trueHeadingBtn = imageView16;
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        // The root's tag is cleared first, then this binding is stored on the view under the
        // dataBinding key, where getTag can retrieve it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The -1 written above is replaced by 1 under the lock. This leaves one pending bit,
            // so hasPendingBindings returns true until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
