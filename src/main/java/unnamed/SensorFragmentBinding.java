/*
 * Binds the sensor fragment layout. The constructor fetches 11 views into a slot array, keeps the
 * four TextViews as fields and marks the binding dirty. Slot indices come from sViewsWithIds,
 * except slot 0, which holds the root ScrollView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;
import com.google.android.material.card.MaterialCardView;

public final class SensorFragmentBinding extends Binding {
    public static final SparseIntArray sViewsWithIds;
    public final TextView callibrationTv;
    public final TextView magnecticTv;
    public final TextView magnitudeTv;
    public final TextView sensorTv;
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.magecticCardView, 1);
        sViewsWithIds.put(R.id.magnitude_tv, 2);
        sViewsWithIds.put(R.id.sensorCardView, 3);
        sViewsWithIds.put(R.id.sensorTv, 4);
        sViewsWithIds.put(R.id.calibrateCardView, 5);
        sViewsWithIds.put(R.id.callibrationTv, 6);
        sViewsWithIds.put(R.id.fieldCardView, 7);
        sViewsWithIds.put(R.id.magnecticTv, 8);
        sViewsWithIds.put(R.id.calibrateTv, 9);
        sViewsWithIds.put(R.id.calibrateImgView, 10);
    }

    public SensorFragmentBinding(View root) {
        super(root, 0, null);
        // An array of 11 covers the root in slot 0 plus the ten mapped IDs in slots 1 to 10.
        Object[] views = Binding.mapBindings(root, 11, sViewsWithIds);
        // The card views and the calibrate text and image are cast but kept only in locals, so the
        // binding gives no access to them; a view of the wrong type throws ClassCastException
        // here.
        MaterialCardView calibrateCardView = (MaterialCardView) views[5];
        ImageView calibrateImgView = (ImageView) views[10];
        TextView calibrateTv = (TextView) views[9];
        this.callibrationTv = (TextView) views[6];
        MaterialCardView fieldCardView = (MaterialCardView) views[7];
        MaterialCardView magneticCardView = (MaterialCardView) views[1];
        this.magnecticTv = (TextView) views[8];
        this.magnitudeTv = (TextView) views[2];
        MaterialCardView sensorCardView = (MaterialCardView) views[3];
        this.sensorTv = (TextView) views[4];
        this.mDirtyFlags = -1L;
        ((ScrollView) views[0]).setTag((Object)null);
        // The root is tagged with this binding under R.id.dataBinding so the binding can be found
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 1 marks a pending pass, so hasPendingBindings returns true until
            // executeBindings clears it.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }
}
