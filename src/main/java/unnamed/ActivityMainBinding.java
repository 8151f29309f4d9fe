package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * View binding of activity_main, built by MainBindingProvider. The top bar binding is reached as
 * mainContent and as appBar; bannerLayout holds the ad-loading overlay (adLoading).
 */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    public final LoadingBinding bannerLayout;
    public final DrawerLayout drawerLayout;
    public final MainToolbarBinding mainContent;
    public final MainToolbarBinding appBar;

    public ActivityMainBinding(DrawerLayout root, LoadingBinding bannerLayout, DrawerLayout drawerLayout, MainToolbarBinding toolBar) {
        this.root = root;
        this.bannerLayout = bannerLayout;
        this.drawerLayout = drawerLayout;
        this.mainContent = toolBar;
        this.appBar = toolBar;
    }

    /** The ad-loading overlay: a RelativeLayout around the progress_applying spinner. */
    public static final class LoadingBinding {
        public final View container;

        public LoadingBinding(RelativeLayout container) {
            this.container = container;
        }
    }
}
