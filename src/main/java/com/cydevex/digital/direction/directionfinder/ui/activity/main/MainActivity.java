package com.cydevex.digital.direction.directionfinder.ui.activity.main;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.cydevex.digital.direction.directionfinder.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.b;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.a;

import unnamed.ActionBarBase;
import unnamed.ActionBarWindowDecor;
import unnamed.ActivityHelper;
import unnamed.ActivityMainBinding;
import unnamed.AppCompatDelegateImpl;
import unnamed.AppContainer;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Cache;
import unnamed.ClickAction;
import unnamed.ClickListenerWrapper;
import unnamed.CollectionUtils;
import unnamed.CompassMathUtils;
import unnamed.ContextHelper;
import unnamed.Equality;
import unnamed.FactorySupplier;
import unnamed.GenericHelper;
import unnamed.Lazy;
import unnamed.MainActivityHandler;
import unnamed.MainBindingProvider;
import unnamed.NavDestinationListener;
import unnamed.NavigationController;
import unnamed.NavigationListener;
import unnamed.ObservableValue;
import unnamed.ObserverWrapper;
import unnamed.OnBackPressedWrapper;
import unnamed.PlayLogger;
import unnamed.ReviewDispatcher;
import unnamed.ReviewErrorCodes;
import unnamed.ReviewRequest;
import unnamed.ReviewService;
import unnamed.ReviewServiceManager;
import unnamed.SharedPreferenceManager;
import unnamed.StringFormatter;
import unnamed.TaggedDispatcher;
import unnamed.ToolbarActionBar;

/**
 * Main screen: asks for an in-app review, reads the last location, installs and hides the toolbar,
 * sets up navigation and applies the screen-on setting.
 */
public final class MainActivity extends BaseActivity {

    public NavigationController navController;
    public FusedLocationProviderClient fusedLocationClient;

    public double speed;
    public final Lazy binding;
    public final MutableLiveData stateLiveData;
    public final Lazy reviewManager;
    public Cache appBarConfiguration;

    public MainActivity() {
        binding = a.a(new MainBindingProvider(this, 0));
        stateLiveData = new MutableLiveData();
        reviewManager = a.a(new MainBindingProvider(this, 1));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextHelper.wrap(newBase));
    }

    public final ActivityMainBinding getBinding() {
        return (ActivityMainBinding) binding.getValue();
    }

    /**
     * Throws if called before onCreate has stored the controller.
     */
    public final NavigationController getNavController() {
        NavigationController navController = this.navController;
        if (navController != null) {
            return navController;
        } else {
            Equality.throwUninitializedProperty("navController");
            throw null;
        }
    }

    /**
     * Marks the restart so the recreated activity skips the review request, and publishes the
     * restart flag before recreate().
     */
    public final void restartActivity() {
        AppUtils.restarted = true;
        (appContainer.viewModels().restartFlag).setValue(true);
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(getBinding().root);
        // The review is requested only when restartActivity has not run. Nothing here resets the
        // flag, so it stays set afterwards.
        if (!AppUtils.restarted) {
            // Request the in-app review flow
            Object[] args = new Object[1];
            ReviewService service = ((b) reviewManager.getValue()).a;
            args[0] = service.packageName;
            PlayLogger logger = ReviewService.logger;
            logger.info("requestInAppReview (%s)", args);
            ReviewServiceManager serviceManager = service.serviceManager;
            Task task;
            // Without a service manager the task fails at once with status -1. The message adds a
            // name and link only when the code table holds -1.
            if (serviceManager == null) {
                Object[] noArgs = new Object[0];
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore",
                            PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
                }
                Locale locale = Locale.getDefault();
                Integer errorCode = -1;
                HashMap errorNames = ReviewErrorCodes.names;
                Integer errorKey = -1;
                String message = String.format(locale, "Review Error(%d): %s", errorCode,
                        !errorNames.containsKey(errorKey) ? ""
                        : StringFormatter.concat((String) errorNames.get(errorKey),
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                        (String) ReviewErrorCodes.anchors.get(errorKey), ")"));
                Status status = new Status(-1, message);
                task = Tasks.forException(new ReviewException(status));
            } else {
                // Otherwise the request runs on the service manager's handler and completes the
                // task through source.
                TaskCompletionSource source = new TaskCompletionSource<>();
                ReviewRequest request = new ReviewRequest(service, source, source);
                ReviewDispatcher dispatcher = new ReviewDispatcher(serviceManager, source, source, request);
                serviceManager.getHandler().post(dispatcher);
                task = source.getTask();
            }
            // The listener runs on success and on failure alike.
            task.addOnCompleteListener(new TaggedDispatcher(this, 26));
        }

        View fusedView = getBinding().mainContent.fusedView;
        MainActivityHandler handler = new MainActivityHandler(this, 1);
        ClickAction callback = new ClickAction(handler, 15);
        View.OnClickListener wrapper = new ClickListenerWrapper(callback, 3);
        fusedView.setOnClickListener(wrapper);

        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationClient = client;
        int permission = CompassMathUtils.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        // The last location is read only when both permission checks return 0.
        if (permission == 0) {
            boolean coarsePermission = CompassMathUtils.checkPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0;
            if (coarsePermission) {
                FusedLocationProviderClient location = fusedLocationClient;
                if (location != null) {
                    Task task1 = location.getLastLocation();
                    MainActivityHandler callback1 = new MainActivityHandler(
                            this, 2);
                    task1.addOnSuccessListener(new TaggedDispatcher(callback1, 27));
                } else {
                    Equality.throwUninitializedProperty("fusedLocationClient");
                    throw null;
                }
            }
        }
        Toolbar toolbar = getBinding().mainContent.toolbar;

        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        // Install the toolbar as the support action bar
        if (delegate.j instanceof Activity) {
            delegate.A();
            // If the window decor already supplies an action bar, this returns and the rest of
            // onCreate is skipped, so navigation is never set up.
            if (delegate.o instanceof ActionBarWindowDecor) {
                GenericHelper.throwIllegalStateMessage("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                return;
            }


            // Remove the current action bar before the toolbar takes its place
            delegate.p = null;
            ActionBarBase abb = delegate.o;
            if (abb != null) {
                abb.close();
            }

            delegate.o = null;

            // With a null toolbar no action bar is installed and the callback is cleared.
            if (toolbar != null) {
                CharSequence title;
                if (delegate.j instanceof Activity) {
                    title = ((Activity) delegate.j).getTitle();
                } else {
                    title = delegate.q;
                }
                ToolbarActionBar tb = new ToolbarActionBar(toolbar, title,
                        delegate.m);
                delegate.o = tb;

                delegate.m.actionBarCallback = tb.c;

                toolbar.setBackInvokedCallbackEnabled(true);

            } else {
                delegate.m.actionBarCallback = null;
            }
            delegate.b();
        }

        // The toolbar is installed as the action bar and then hidden at once.
        ActionBarBase supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.hide();
        }

        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment fragment = fragmentById;
        // Casts without a check, so anything other than a NavHostFragment under nav_host_fragment
        // throws.
        NavigationController controller = ((NavHostFragment) fragment).getNavController();
        navController = controller;
        // Only mainScreen counts as a top-level destination. It is copied into a new HashSet
        // before use.
        Set topLevelDestination = CollectionUtils.setOf(R.id.mainScreen);
        DrawerLayout drawerLayout = getBinding().drawerLayout;
        Set hashSet1 = new HashSet();
        Iterator iterator = topLevelDestination.iterator();
        while (iterator.hasNext()) {
            hashSet1.add(iterator.next());
        }
        appBarConfiguration = new Cache(7, hashSet1, drawerLayout);
        NavigationController navController = getNavController();
        Cache configuration = appBarConfiguration;
        if (configuration != null) {
            navController.addOnDestinationChangedListener(
                    new NavigationListener(this, configuration));
            // The start destination is set to mainScreen before navigating into the graph.
            getNavController().controllerImpl.getGraph().graphImpl.setStartDestination(R.id.mainScreen);
            getNavController().navigate(R.id.main_nav_graph, null);
            getNavController().addOnDestinationChangedListener(new NavDestinationListener(this, 1));
            AppContainer app = appContainer;
            // The screen-on setting defaults to off when it was never written.
            boolean flag = app.preferences().prefs.getBoolean("Screenon_compass_app", false);
            if (!flag) {
                Log.d("CheckToggle", "buttons: false");
                getWindow().clearFlags(128);
            } else if (flag) {
                Log.d("CheckToggle", "buttons: true");
                Window window = getWindow();
                window.addFlags(2621568);   // keep the screen on, also over the lock screen
            } else {
                GenericHelper.throwNoWhenBranchMatched();
                return;
            }

            SharedPreferenceManager preferenceManager = app.preferences();
            SharedPreferences preferences = preferenceManager.prefs;
            SharedPreferences.Editor editor = preferences.edit();
            // Reaching this point marks the first run done, so EntranceActivity starts at the
            // splash screen next time.
            editor.putBoolean("isFirstTimeDigitalCompass_compass_app", false);
            editor.apply();
            FactorySupplier callback2 = new FactorySupplier(26);
            // Back handling is tied to this activity's lifecycle.
            getOnBackPressedDispatcher().a(new OnBackPressedWrapper(1, callback2), this);
            ObservableValue liveData = app.viewModels().screenEvent;
            MainActivityHandler observer = new MainActivityHandler(this, 3);
            liveData.observe(this, new ObserverWrapper(11, observer));

            View premiumButton = getBinding().mainContent.premiumButton;
            MainActivityHandler handler1 = new MainActivityHandler(this, 0);
            ClickAction callback3 = new ClickAction(handler1, 15);
            View.OnClickListener wrapper1 = new ClickListenerWrapper(callback3, 3);
            premiumButton.setOnClickListener(wrapper1);
        } else {
            Equality.throwUninitializedProperty("appBarConfiguration");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NavigationController navController = getNavController();
        // A new listener is added on every resume, and none is removed in this class.
        NavDestinationListener listener = new NavDestinationListener(this, 0);
        navController.addOnDestinationChangedListener(listener);
    }

    public final void premiumContinueButtonAnimation(View imageView) {
        // Scales the view from its current scale to 1.2 over 600 ms. A repeat count of -1 keeps it
        // running until the animator is cancelled.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imageView, PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        animator.setDuration(600L);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(2);
        animator.start();
    }
}
