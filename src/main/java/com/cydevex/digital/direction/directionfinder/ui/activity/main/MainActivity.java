/*
 * Main screen after startup: a NavHostFragment inside a DrawerLayout, with a toolbar that is
 * installed and then hidden. onCreate asks for an in-app review unless AppUtils.restarted is set.
 * It also wires the fused view and the premium button, reads the last location when both location
 * permissions are held, and sets up navigation with mainScreen as top level. It then applies the
 * keep-screen-on preference, clears the first-time flag that EntranceActivity reads, and observes
 * loadingVisible. onResume swaps in a fresh destination listener each time. restartActivity sets
 * the static restarted flag and recreates the activity.
 */
package com.cydevex.digital.direction.directionfinder.ui.activity.main;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.cydevex.digital.direction.directionfinder.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityMainBinding;
import unnamed.AppContainer;
import unnamed.AppUtils;
import unnamed.BackCallback;
import unnamed.BaseActivity;
import unnamed.ClickAction;
import unnamed.ClickListenerWrapper;
import unnamed.ContextHelper;
import unnamed.DataService;
import unnamed.MainActivityHandler;
import unnamed.MainBindingProvider;
import unnamed.NavDestinationListener;
import unnamed.ObserverWrapper;

public final class MainActivity extends BaseActivity {

    public NavController navController;
    public FusedLocationProviderClient fusedLocationClient;

    public double latitude;
    /** True while a premium screen is shown; NavDestinationListener keeps it. */
    public boolean premiumScreen;
    public final Lazy binding;
    public final MutableLiveData stateLiveData;
    public final Lazy reviewManager;
    public AppBarConfiguration appBarConfiguration;
    private NavDestinationListener resumeListener;

    public MainActivity() {
        // Both lazies use MainBindingProvider, told apart by the second argument: 0 for the
        // binding and 1 for the review manager. Nothing is created until the first getValue().
        binding = LazyKt.lazy(new MainBindingProvider(this, 0));
        stateLiveData = new MutableLiveData();
        reviewManager = LazyKt.lazy(new MainBindingProvider(this, 1));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextHelper.wrap(newBase));
    }

    public final ActivityMainBinding getBinding() {
        return (ActivityMainBinding) binding.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned the
     * controller from the NavHostFragment.
     */
    public final NavController getNavController() {
        NavController navController = this.navController;
        if (navController != null) {
            return navController;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }

    /**
     * The static flag outlives the recreate(), so the onCreate that follows skips the review
     * request. The restartFlag value also lets observers of the app state see the restart.
     */
    public final void restartActivity() {
        AppUtils.restarted = true;
        (appContainer.getAppState().restartFlag).setValue(true);
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // getBinding() inflates the layout on first use, so this call creates the views that the
        // rest of onCreate reads.
        setContentView(getBinding().root);
        // Skipped while AppUtils.restarted is true, so a restart through restartActivity does not
        // ask for a review again.
        if (!AppUtils.restarted) {
            // Request the in-app review flow. Without the Play Store the task fails at once.
            Task task = ((ReviewManager) reviewManager.getValue()).requestReviewFlow();
            task.addOnCompleteListener(done -> {
                // On success the returned ReviewInfo starts the review flow; a failure is only
                // logged.
                if (done.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) done.getResult();
                    Task flow = ((ReviewManager) reviewManager.getValue()).launchReviewFlow(this, reviewInfo);
                    flow.addOnCompleteListener(finished -> { });
                } else {
                    Throwable exception = done.getException();
                    Log.d("ContentValues", "initFlow: " + (exception != null ? exception.getMessage() : null));
                }
            });
        }

        View fusedView = getBinding().mainContent.fusedView;
        MainActivityHandler handler = new MainActivityHandler(this, 1);
        ClickAction callback = new ClickAction(handler, 15);
        View.OnClickListener wrapper = new ClickListenerWrapper(callback, 3);
        fusedView.setOnClickListener(wrapper);

        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationClient = client;
        int permission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        // The last location is read only when both permissions are granted.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            boolean coarsePermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            if (coarsePermission) {
                FusedLocationProviderClient location = fusedLocationClient;
                if (location != null) {
                    Task task1 = location.getLastLocation();
                    MainActivityHandler callback1 = new MainActivityHandler(
                            this, 2);
                    // Only a successful task reaches MainActivityHandler mode 2. A failed
                    // getLastLocation has no listener here.
                    task1.addOnSuccessListener(callback1::invoke);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                    throw null;
                }
            }
        }
        Toolbar toolbar = getBinding().mainContent.toolbar;

        // Install the toolbar as the support action bar. This throws IllegalStateException if the
        // window decor already supplies an action bar.
        setSupportActionBar(toolbar);

        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            // The toolbar stays installed as the action bar, which setupActionBarWithNavController
            // needs, but it is not shown.
            supportActionBar1.hide();
        }

        // The cast assumes nav_host_fragment in the layout is a NavHostFragment. Any other
        // fragment type throws ClassCastException.
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment fragment = fragmentById;
        NavController controller = ((NavHostFragment) fragment).getNavController();
        navController = controller;
        Set topLevelDestination = SetsKt.setOf(R.id.mainScreen);
        DrawerLayout drawerLayout = getBinding().drawerLayout;
        Set hashSet1 = new HashSet();
        Iterator iterator = topLevelDestination.iterator();
        while (iterator.hasNext()) {
            hashSet1.add(iterator.next());
        }
        // mainScreen is the only top-level destination, so it shows the drawer affordance instead
        // of an Up arrow. Other destinations get Up.
        appBarConfiguration = new AppBarConfiguration.Builder(hashSet1).setOpenableLayout(drawerLayout).build();
        NavController navController = getNavController();
        AppBarConfiguration configuration = appBarConfiguration;
        if (configuration != null) {
            NavigationUI.setupActionBarWithNavController(this, navController, configuration);
            // The start destination is set before navigating, so navigating to main_nav_graph
            // opens that graph at its start destination.
            getNavController().getGraph().setStartDestination(R.id.mainScreen);
            getNavController().navigate(R.id.main_nav_graph, null);
            // This listener is added once per onCreate. The one from onResume is added and removed
            // separately.
            getNavController().addOnDestinationChangedListener(new NavDestinationListener(this, 1));
            AppContainer app = appContainer;
            // The preference defaults to false, so the keep-screen-on flags are added only after
            // the user turns the setting on.
            boolean flag = app.getPreferences().preferences.getBoolean("Screenon_compass_app", false);
            if (!flag) {
                Log.d("CheckToggle", "buttons: false");
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else if (flag) {
                Log.d("CheckToggle", "buttons: true");
                Window window = getWindow();
                window.addFlags(2621568);   // keep the screen on, also over the lock screen
            } else {
                throw new NoWhenBranchMatchedException();
            }

            DataService preferenceManager = app.getPreferences();
            SharedPreferences preferences = preferenceManager.preferences;
            SharedPreferences.Editor editor = preferences.edit();
            // Written on each onCreate, so after MainActivity has opened once, EntranceActivity
            // starts with the splash screen instead of the permission screen.
            editor.putBoolean("isFirstTimeDigitalCompass_compass_app", false);
            editor.apply();
            // Back handling is tied to this activity's lifecycle. The callback only writes a log
            // line; the screens register their own callbacks on top of it.
            getOnBackPressedDispatcher().addCallback(this, new BackCallback(true, () -> {
                Log.d("homebackpress", "registerBackPressDispatcher: home back press invoked");
                return Unit.INSTANCE;
            }));
            LiveData liveData = app.getAppState().loadingVisible;
            MainActivityHandler observer = new MainActivityHandler(this, 3);
            // Observed with this activity as lifecycle owner, so updates stop when it is
            // destroyed.
            liveData.observe(this, new ObserverWrapper(11, observer));

            View premiumButton = getBinding().mainContent.premiumButton;
            MainActivityHandler handler1 = new MainActivityHandler(this, 0);
            ClickAction callback3 = new ClickAction(handler1, 15);
            View.OnClickListener wrapper1 = new ClickListenerWrapper(callback3, 3);
            premiumButton.setOnClickListener(wrapper1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NavController navController = getNavController();
        // The listener from the previous resume is removed before a new one is added.
        if (resumeListener != null) {
            navController.removeOnDestinationChangedListener(resumeListener);
        }
        NavDestinationListener listener = new NavDestinationListener(this, 0);
        resumeListener = listener;
        // The listener is stored so the next onResume can remove it. Without that, each resume
        // would add another listener and destination callbacks would repeat.
        navController.addOnDestinationChangedListener(listener);
    }

    public final void premiumContinueButtonAnimation(View imageView) {
        // Scales the view from its current scale to 1.2 over 600 ms. An infinite repeat count keeps
        // it running until the animator is cancelled.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imageView, PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        animator.setDuration(600L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes each repeat run back down, so the view pulses between its starting scale
        // and 1.2. The animator is not kept, so this method gives no handle for stopping it.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }
}
