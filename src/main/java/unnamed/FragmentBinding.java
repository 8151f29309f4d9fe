/*
 * Holds the compass chips screen's views, looked up by id: the tab strip and the pager it
 * switches, a CameraX preview surface, toggledView and the banner container. The root view is then
 * tagged with this binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.widget.AccelerometerView;

/**
 * Binding of layout fragment_compass_chips: the compass tabs, their pager, the camera preview and
 * the banner container.
 */
public final class FragmentBinding extends Binding {
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * The pages shown here are the compass tabs that tabLayout names, so both views have to stay
     * in step.
     */
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final View toggledView;
    /**
     * A PreviewView that a CameraX preview use case draws the camera feed into.
     */
    public final androidx.camera.view.PreviewView previewView;
    public final android.widget.FrameLayout adContainer;

    public FragmentBinding(View root) {
        super(root, 0, null);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        toggledView = root.findViewById(R.id.toggledView);
        previewView = root.findViewById(R.id.previewView);
        adContainer = root.findViewById(R.id.adContainer);
        root.setTag(R.id.dataBinding, this);
    }
}
