/*
 * Builds, on invoke, either the main activity's view binding or a Play review manager, using the
 * activity it was created with. The binding path looks up each required child view by id and
 * throws NullPointerException naming the id of the first child that is missing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.functions.Function0;

/**
 * Factory whose result depends on kind: 0 inflates activity_main into an ActivityMainBinding, and
 * any other value builds the Play review manager.
 */
public final class MainBindingProvider implements Function0<Object> {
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
        // The activity doubles as the Context for the review manager branch.
        Context context = mainActivity;
        switch (i) {
            case 0:
                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                View inflate = layoutInflater.inflate(R.layout.activity_main, null, false);
                // i3 always holds the id currently being looked up, so the final exception names
                // the first required view that was not found.
                int i3 = R.id.adLoading;
                View findChildView = ViewBindings.findChildViewById(inflate, R.id.adLoading);
                if (findChildView != null) {
                    // The loading layout must itself contain progress_applying; if it does not,
                    // the exception names that inner id.
                    if (((ProgressBar) ViewBindings.findChildViewById(findChildView, R.id.progress_applying)) == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(findChildView.getResources().getResourceName(R.id.progress_applying)));
                    }
                    ActivityMainBinding.LoadingBinding progressBinding = new ActivityMainBinding.LoadingBinding((RelativeLayout) findChildView);
                    // The inflated root is the DrawerLayout, and it is passed to the binding
                    // twice, as root and as drawer.
                    DrawerLayout drawerLayout = (DrawerLayout) inflate;
                    i3 = R.id.nav_host_fragment;
                    // The nav host container is only checked for presence, never stored.
                    if (((FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.nav_host_fragment)) != null) {
                        i3 = R.id.toolBar;
                        View findChildView2 = ViewBindings.findChildViewById(inflate, R.id.toolBar);
                        if (findChildView2 != null) {
                            // The toolbar is bound through the data binder mapper for
                            // main_toolbar, not through a plain view binding.
                            MainToolbarBinding mainToolbarBinding = (MainToolbarBinding) BinderMapperHolder.mapper.getDataBinder(null, findChildView2, R.layout.main_toolbar);
                            return new ActivityMainBinding(drawerLayout, progressBinding, drawerLayout, mainToolbarBinding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            default:
                // Uses the application context when one exists, falling back to the activity.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                return ReviewManagerFactory.create(applicationContext);
        }
    }
}
