package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

/**
 * Factory whose result depends on kind: 0 inflates activity_main into an ActivityMainBinding, and
 * any other value builds a review object around a ReviewServiceConnector.
 */
public final class MainBindingProvider implements Factory {
    public final int kind;
    public final MainActivity activity;

    public MainBindingProvider(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        Context context = mainActivity;
        switch (i) {
            case 0:
                int i2 = MainActivity.defaultValue;
                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                // Inflated without a parent and not attached, so the returned root is the
                // DrawerLayout itself; it is passed twice below, as the root and as the drawer.
                View inflate = layoutInflater.inflate(R.layout.activity_main, null, false);
                int i3 = R.id.adLoading;
                View findChildView = ViewBindings.findChildView(R.id.adLoading, inflate);
                if (findChildView != null) {
                    // progress_applying is looked up inside adLoading, not the root, and its error
                    // message resolves the name through adLoading's resources.
                    if (((ProgressBar) ViewBindings.findChildView(R.id.progress_applying, findChildView)) == null) {
                        ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(findChildView.getResources().getResourceName(R.id.progress_applying)));
                        return null;
                    }
                    CallbackAdapter progressBinding = new CallbackAdapter((RelativeLayout) findChildView, 15);
                    DrawerLayout drawerLayout = (DrawerLayout) inflate;
                    // i3 always holds the id being checked, so the shared failure path below names
                    // the view that was actually missing.
                    i3 = R.id.nav_host_fragment;
                    if (((FragmentContainerView) ViewBindings.findChildView(R.id.nav_host_fragment, inflate)) != null) {
                        i3 = R.id.toolBar;
                        View findChildView2 = ViewBindings.findChildView(R.id.toolBar, inflate);
                        if (findChildView2 != null) {
                            int i4 = MainToolbarBinding.FLAGS;
                            MainToolbarBinding mainToolbarBinding = (MainToolbarBinding) LayoutBinders.binder.bind(R.layout.main_toolbar, findChildView2);
                            return new ActivityMainBinding(drawerLayout, progressBinding, drawerLayout, mainToolbarBinding);
                        }
                    }
                }
                // Reached when adLoading, nav_host_fragment or toolBar is absent.
                ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
                return null;
            default:
                int i5 = MainActivity.defaultValue;
                // Falls back to the activity when no application context is available.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                return new com.google.android.play.core.review.b(new ReviewServiceConnector(applicationContext));
        }
    }
}
