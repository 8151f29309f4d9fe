/*
 * Holds typed references to sixteen child views of an inflated layout, found once at construction
 * through an id-to-slot table, and tracks whether a rebind is pending. The constructor maps the
 * views, stores each in a final field, tags the passed view with this binding and requests a
 * rebind. executeBindings sets no view values; it only clears the dirty flag, which the methods
 * read and write under this object's monitor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.widget.AccelerometerView;
import com.google.android.material.card.MaterialCardView;

public final class CompassFragmentBinding extends Binding {
    /**
     * Maps each child view id to its slot in the bindings array, 1 to 16; slot 0 is the root, so
     * mapBindings is asked for 17 slots.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * The angle card.
     */
    @NonNull
    public final MaterialCardView angleCard;
    /**
     * The angle text.
     */
    @NonNull
    public final TextView angleText;
    /**
     * The axis card.
     */
    @NonNull
    public final MaterialCardView axisCard;
    /**
     * The bubble view.
     */
    @NonNull
    public final AccelerometerView bubbleView;
    /**
     * The compass image.
     */
    @NonNull
    public final ImageView compassImage;
    /**
     * The country name text.
     */
    @NonNull
    public final TextView countryNameText;
    /**
     * The degrees text.
     */
    @NonNull
    public final TextView degreesText;
    /**
     * Тэг "Magnetic" Card.
     */
    @NonNull
    public final MaterialCardView magneticCard;
    /**
     * The magnetic text.
     */
    @NonNull
    public final TextView magneticText;
    /**
     * Non-zero means bindings are pending; hasPendingBindings reads it and executeBindings resets
     * it to 0.
     */
    public long dirtyFlags;
    /**
     * The select compass button.
     */
    @NonNull
    public final ImageView selectCompassButton;
    /**
     * The show temp text.
     */
    @NonNull
    public final TextView showTempText;
    /**
     * Тэг "TrueHeading" Card.
     */
    @NonNull
    public final MaterialCardView trueHeadingCard;
    /**
     * The true heading text.
     */
    @NonNull
    public final TextView trueHeadingText;
    /**
     * The x axis text.
     */
    @NonNull
    public final TextView xAxisText;
    /**
     * The show weather button.
     */
    @NonNull
    public final LinearLayout showWeatherButton;
    /**
     * The y axis text.
     */
    @NonNull
    public final TextView yAxisText;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.countryName, 1);
        viewIdMap.put(R.id.selectCompassBtn, 2);
        viewIdMap.put(R.id.compassImgView, 3);
        viewIdMap.put(R.id.bubbleView, 4);
        viewIdMap.put(R.id.degreesTv, 5);
        viewIdMap.put(R.id.btnShowWeather, 6);
        viewIdMap.put(R.id.showTemp, 7);
        viewIdMap.put(R.id.angle, 8);
        viewIdMap.put(R.id.angleTv, 9);
        viewIdMap.put(R.id.magnectic, 10);
        viewIdMap.put(R.id.magnecticTv, 11);
        viewIdMap.put(R.id.trueHeadingCardView, 12);
        viewIdMap.put(R.id.trueHeadingTv, 13);
        viewIdMap.put(R.id.axis, 14);
        viewIdMap.put(R.id.xaxisTv, 15);
        viewIdMap.put(R.id.yaxisTv, 16);
    }

    /**
     * Instantiates a new Compass fragment binding.
     *
     * @param root the root
     */
    public CompassFragmentBinding(View root) {
        super(root, 0, null);
        // The casts below assume each slot holds the declared widget type; if the layout changes a
        // view's type, construction fails with ClassCastException. Field names differ from layout
        // ids, for example slot 10 (R.id.magnectic) becomes magneticCard.
        Object[] bindings = mapBindings(root, 17, viewIdMap);
        MaterialCardView angle = (MaterialCardView) bindings[8];
        TextView angleTv = (TextView) bindings[9];
        MaterialCardView axis = (MaterialCardView) bindings[14];
        LinearLayout btnShowWeather = (LinearLayout) bindings[6];
        AccelerometerView bubbleView = (AccelerometerView) bindings[4];
        ImageView compassImgView = (ImageView) bindings[3];
        TextView countryName = (TextView) bindings[1];
        TextView degreesTv = (TextView) bindings[5];
        MaterialCardView magnectic = (MaterialCardView) bindings[10];
        TextView magnecticTv = (TextView) bindings[11];
        ImageView selectCompassBtn = (ImageView) bindings[2];
        TextView showTemp = (TextView) bindings[7];
        MaterialCardView trueHeadingCardView = (MaterialCardView) bindings[12];
        TextView trueHeadingTv = (TextView) bindings[13];
        TextView xaxisTv = (TextView) bindings[15];
        TextView yaxisTv = (TextView) bindings[16];
        this.angleCard = angle;
        this.angleText = angleTv;
        this.axisCard = axis;
        this.showWeatherButton = btnShowWeather;
        this.bubbleView = bubbleView;
        this.compassImage = compassImgView;
        this.countryNameText = countryName;
        this.degreesText = degreesTv;
        this.magneticCard = magnectic;
        this.magneticText = magnecticTv;
        this.selectCompassButton = selectCompassBtn;
        this.showTempText = showTemp;
        this.trueHeadingCard = trueHeadingCardView;
        this.trueHeadingText = trueHeadingTv;
        this.xAxisText = xaxisTv;
        this.yAxisText = yaxisTv;
        // -1 marks everything dirty while the fields are assigned; the synchronized write of 1
        // below replaces it before the rebind request.
        dirtyFlags = -1;
        ConstraintLayout root1 = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag and stores this binding under R.id.dataBinding on the view
        // passed in, so the binding can be looked up from that view.
        root1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called last, after every field and the dirty flag are set.
        requestRebind();
    }

    /**
     * Sets no view values; it only marks the bindings as applied.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * True from construction until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
