/*
 * View binding for the compass screen. A static table maps 16 layout view ids to slot indices, and
 * the constructor pulls each view from the hierarchy by slot into a typed field. It then tags the
 * view with this binding and requests a rebind. pendingFlags records whether a binding pass is
 * outstanding; it is guarded by the object's monitor, set to 1 in the constructor and cleared by
 * executeBindings, which has no variables to apply.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.widget.AccelerometerView;
import com.google.android.material.card.MaterialCardView;

public final class MainCompassBinding extends Binding {
    /**
     * Slots run from 1 to 16; slot 0 is absent from the table, and the constructor reads it as the
     * root ConstraintLayout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Any nonzero value means a pass is pending. The initial -1 is replaced by 1 in the
     * constructor and by 0 in executeBindings.
     */
    public long pendingFlags = -1;
    public final MaterialCardView angleCard;
    public final TextView angleText;
    public final MaterialCardView axisCard;
    public final LinearLayout weatherButton;
    public final AccelerometerView bubbleView;
    public final ImageView compassImage;
    public final TextView countryNameText;
    public final TextView degreesText;
    public final MaterialCardView magneticCard;
    public final TextView magneticText;
    public final ImageView selectCompassButton;
    public final TextView temperatureText;
    public final MaterialCardView trueHeadingCard;
    public final TextView trueHeadingText;
    public final TextView xAxisText;
    public final TextView yAxisText;

    static {
        viewIdToIndex.put(R.id.countryName, 1);
        viewIdToIndex.put(R.id.selectCompassBtn, 2);
        viewIdToIndex.put(R.id.compassImgView, 3);
        viewIdToIndex.put(R.id.bubbleView, 4);
        viewIdToIndex.put(R.id.degreesTv, 5);
        viewIdToIndex.put(R.id.btnShowWeatherStandard, 6);
        viewIdToIndex.put(R.id.showTemp, 7);
        viewIdToIndex.put(R.id.angle, 8);
        viewIdToIndex.put(R.id.angleTv, 9);
        viewIdToIndex.put(R.id.magnectic, 10);
        viewIdToIndex.put(R.id.magnecticTv, 11);
        viewIdToIndex.put(R.id.trueHeadingCardView, 12);
        viewIdToIndex.put(R.id.trueHeadingTv, 13);
        viewIdToIndex.put(R.id.axis, 14);
        viewIdToIndex.put(R.id.xaxisTv, 15);
        viewIdToIndex.put(R.id.yaxisTv, 16);
    }

    public MainCompassBinding(View view) {
        super(view, 0, null);
        // Asks for 17 slots, indices 1 to 16 from viewIdToIndex plus index 0. Each cast below must
        // match the view type at that id, or a ClassCastException is thrown.
        Object[] os = Binding.mapBindings(view, 17, viewIdToIndex);
        MaterialCardView angleCardView = (MaterialCardView) os[8];
        TextView angleTextView = (TextView) os[9];
        MaterialCardView axisCardView = (MaterialCardView) os[14];
        LinearLayout weatherButtonLayout = (LinearLayout) os[6];
        AccelerometerView bubbleViewWidget = (AccelerometerView) os[4];
        ImageView compassImageView = (ImageView) os[3];
        TextView countryNameTextView = (TextView) os[1];
        TextView degreesTextView = (TextView) os[5];
        MaterialCardView magneticCardView = (MaterialCardView) os[10];
        TextView magneticTextView = (TextView) os[11];
        ImageView selectCompassButtonView = (ImageView) os[2];
        TextView temperatureTextView = (TextView) os[7];
        MaterialCardView trueHeadingCardView = (MaterialCardView) os[12];
        TextView trueHeadingTextView = (TextView) os[13];
        TextView xAxisTextView = (TextView) os[15];
        TextView yAxisTextView = (TextView) os[16];
        angleCard = angleCardView;
        angleText = angleTextView;
        axisCard = axisCardView;
        weatherButton = weatherButtonLayout;
        bubbleView = bubbleViewWidget;
        compassImage = compassImageView;
        countryNameText = countryNameTextView;
        degreesText = degreesTextView;
        magneticCard = magneticCardView;
        magneticText = magneticTextView;
        selectCompassButton = selectCompassButtonView;
        temperatureText = temperatureTextView;
        trueHeadingCard = trueHeadingCardView;
        trueHeadingText = trueHeadingTextView;
        xAxisText = xAxisTextView;
        yAxisText = yAxisTextView;
        ((ConstraintLayout) os[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The pending flag is set under the same monitor that executeBindings and
        // hasPendingBindings use, before requestRebind is called.
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This layout has nothing to bind, so a pass only clears the pending flag.
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the writers' lock makes a value set on another thread visible here.
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
