/*
 * Binds the rating screen's two buttons, the ad loading text and the ad container, then tags the
 * root with this object under R.id.dataBinding.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;

/**
 * Binding of layout fragment_rating: the rating screen.
 */
public final class RatingBinding extends Binding {
    public final View btnClose;
    public final View btnRate;
    public final View adLoadingText;
    /**
     * RatingObserver fills this container with the native ad view.
     */
    public final android.widget.FrameLayout adContainer;

    public RatingBinding(View root) {
        super(root, 0, null);
        btnClose = root.findViewById(R.id.btnClose);
        btnRate = root.findViewById(R.id.btnRate);
        adLoadingText = root.findViewById(R.id.adLoadingText);
        adContainer = root.findViewById(R.id.adContainer);
        root.setTag(R.id.dataBinding, this);
    }
}
