/*
 * Looks up the home screen's views by id once and tags the root view with the binding.
 * MainScreenObserver reads these fields from the fragment and checks that the binding is non-null
 * before each use. It swaps the ad slot and its loading text as a native ad loads or fails, and
 * hides the content layout on the home event.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;

/**
 * Binding of layout fragment_mian_screen: the home screen.
 */
public final class MainScreenBinding extends Binding {
    public final androidx.recyclerview.widget.RecyclerView featuresRecyclerView;
    public final View primaryActionView;
    public final View secondaryActionView;
    public final View tertiaryActionView;
    public final View adLoadingText;
    /**
     * Native ad slot: a loaded ad's view replaces all its children rather than being added beside
     * them.
     */
    public final android.widget.FrameLayout adView;
    /**
     * Set to GONE when the home event arrives with true.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.utils.widget.ImageFilterView filterView;

    public MainScreenBinding(View root) {
        super(root, 0, null);
        featuresRecyclerView = root.findViewById(R.id.featuresRecyclerView);
        primaryActionView = root.findViewById(R.id.primaryActionView);
        secondaryActionView = root.findViewById(R.id.secondaryActionView);
        tertiaryActionView = root.findViewById(R.id.tertiaryActionView);
        adLoadingText = root.findViewById(R.id.adLoadingText);
        adView = root.findViewById(R.id.adView);
        contentLayout = root.findViewById(R.id.contentLayout);
        filterView = root.findViewById(R.id.filterView);
        root.setTag(R.id.dataBinding, this);
    }
}
