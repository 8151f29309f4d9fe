/*
 * Drives the real app inside Robolectric from a text script. run resets the shared sensor,
 * geocoder, exception and exit hooks, creates the manifest's content providers and launches the
 * launcher activity; steps then runs each step and settles the main looper before the next. Every
 * started activity is kept in controllers, and top gives the newest one not destroyed. settle
 * opens the activities the app asks for and destroys those finishing. Windows are read from
 * WindowManagerGlobal, so findView, clickableWithText, print and png see dialogs as well as
 * activities, searching the topmost first.
 */
package com.cydevex.digital.direction.directionfinder;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start command: launches the manifest's launcher activity under Robolectric (through
 * MainApplication), runs the steps given in -Dsteps (separated by ';') and prints what the screen
 * shows. Steps: grant | deny (answers the permission request shown, and sets the permissions) |
 * location=LAT,LON | gps=off | address=LOCALITY,COUNTRY | online | nomag | weather | accel=X,Y,Z | mag=X,Y,Z |
 * click=ID_NAME or TEXT | back |
 * wait=MS | restart | print | png=FILE. The screen is printed once more at the end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Every activity launched so far, in start order; top walks it from the end, and restart
     * destroys and empties it.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * Permission requests already answered, so a second grant or deny does not deliver the same
     * request's result twice.
     */
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // With no steps property the string is empty, so the app only starts and its screen is
        // printed once.
        run(System.getProperty("steps", ""));
    }

    /** Runs the steps from a first start; returns the activity on top. Tests call it too. */
    public Activity run(String steps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Both sensors are added before launch so the compass screens find them when they
        // register; nomag can remove the magnetic one later.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // Clears the locality and country that an earlier run in this JVM may have left, so
        // look-ups start with none until an address step.
        DeviceGeocoder.locality = DeviceGeocoder.country = null;
        // Android's own handler for uncaught exceptions, which Crashlytics hands them on to; it
        // reports them here instead of ending the process. (Firebase Sessions' background client
        // throws once a second app starts in the same JVM.)
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> System.out.println("uncaught exception in " + thread.getName() + ": " + e));
        // The app's own System.exit ends the run, not the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Only an exit made with an app frame on the stack becomes AppExit; an exit from
                // any other caller returns normally here and the JVM ends as usual.
                for (StackTraceElement frame : new Throwable().getStackTrace()) {
                    if (frame.getClassName().startsWith("unnamed.") || frame.getClassName().startsWith("com.cydevex.digital.direction.directionfinder.ui.")) {
                        throw new AppExit(status);
                    }
                }
            }
        });
        // Providers are created before the activity, in the system's order, so code that starts
        // from a provider is ready when the app's activity runs.
        startProviders(app);
        launch();
        return steps(steps);
    }

    /** Runs more steps in the app already started; returns the activity on top. */
    public Activity steps(String steps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Example: "grant; wait=500;" gives grant and wait=500, and the empty piece after the last
        // semicolon is skipped.
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            // Only the first '=' splits, so in click=a=b the name is click and the value is a=b.
            String name = step.contains("=") ? step.substring(0, step.indexOf('=')) : step;
            String value = step.contains("=") ? step.substring(step.indexOf('=') + 1) : "";
            System.out.println("> " + step);
            try {
                step(app, sensors, name, value);
            } catch (AppExit exit) {
                System.out.println("  the app ended its process (System.exit(" + exit.status + "))");
                return top();
            }
            // Settling after each step lets that step's effects, such as a newly started activity,
            // appear before the next step runs.
            settle();
        }
        print();
        return top();
    }

    /** Thrown instead of ending the JVM when the app calls System.exit. */
    public static final class AppExit extends SecurityException {
        public final int status;

        /**
         * SecurityException is unchecked, so AppExit can leave checkExit and unwind through the
         * app's code up to steps.
         */
        AppExit(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    private void step(Application app, SensorManager sensors, String name, String value) throws Exception {
        {
            switch (name) {
                case "grant":
                    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                            Manifest.permission.POST_NOTIFICATIONS);
                    // The permissions are set first, so the results read back through
                    // checkSelfPermission are grants; deny sets them to denied the same way.
                    answerPermissionRequests();
                    break;
                case "deny":
                    shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                            Manifest.permission.POST_NOTIFICATIONS);
                    answerPermissionRequests();
                    break;
                case "location": {
                    String[] v = value.split(",");
                    // Both the application's and the top activity's location managers are set, as
                    // the app may ask through either context.
                    for (Context context : new Context[]{app, top()}) {
                    LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    shadowOf(lm).setLocationEnabled(true);
                    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                    shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
                    // Each provider gets the same fix. Example: location=51.5,-0.12 gives latitude
                    // 51.5, longitude -0.12, altitude 0 and accuracy 5 m; a third value sets the
                    // altitude, and fewer than two values throw.
                    for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                        Location location = new Location(provider);
                        location.setLatitude(Double.parseDouble(v[0].trim()));
                        location.setLongitude(Double.parseDouble(v[1].trim()));
                        location.setAltitude(v.length > 2 ? Double.parseDouble(v[2].trim()) : 0);
                        location.setAccuracy(5f);
                        location.setTime(System.currentTimeMillis());
                        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                        shadowOf(lm).simulateLocation(location);
                    }
                    }
                    break;
                }
                case "weather":
                    // Starts the weather stand-in and points the app's weather base URL setting at it.
                    new unnamed.AppContainer().getPreferences().preferences.edit().putString("weather_base_url", com.weatherapi.WeatherServer.start()).commit();
                    break;
                case "gps":
                    for (Context context : new Context[]{app, top()}) {
                        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        // Any value but on, off included, turns location and both providers off.
                        shadowOf(lm).setLocationEnabled(value.equals("on"));
                        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, value.equals("on"));
                        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, value.equals("on"));
                    }
                    break;
                case "address": {
                    String[] v = value.split(",");
                    // Example: address=Paris,France sets locality Paris and country France; a
                    // value without a comma throws on v[1].
                    DeviceGeocoder.locality = v[0].trim();
                    DeviceGeocoder.country = v[1].trim();
                    break;
                }
                case "online": {
                    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
                    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    // Only the internet capability is set, on whichever network is active.
                    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
                    break;
                }
                case "nomag":
                    // After removal getDefaultSensor gives null for the magnetic field, so the
                    // telescope tab's action registers neither sensor.
                    shadowOf(sensors).removeSensor(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
                    break;
                case "accel":
                case "mag": {
                    String[] v = value.split(",");
                    // Exactly three comma-separated numbers are read; extra values are ignored,
                    // and fewer throw.
                    float[] values = {Float.parseFloat(v[0]), Float.parseFloat(v[1]), Float.parseFloat(v[2])};
                    Sensor sensor = sensors.getDefaultSensor(name.equals("accel") ? Sensor.TYPE_ACCELEROMETER : Sensor.TYPE_MAGNETIC_FIELD);
                    // A sensor reports a stream of readings: two seconds of them at 50 a second.
                    for (int sample = 0; sample < 100; sample++) {
                        // values.clone gives each event its own array, so a listener that keeps
                        // one reading does not see it changed by the next.
                        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                                .setSensor(sensor).setValues(values.clone()).setTimestamp(SystemClock.elapsedRealtimeNanos())
                                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build(), sensor);
                    }
                    break;
                }
                case "click": {
                    View view = findView(value);
                    // An id name is tried first; only when no shown view has that id is the value
                    // matched as text.
                    if (view == null) view = clickableWithText(value);
                    if (view == null) System.out.println("  no visible view with id or text " + value);
                    else view.performClick();
                    break;
                }
                case "back": {
                    List<View> roots = windows();
                    // The key goes to the last shown window, which is the topmost, so an open
                    // dialog gets back before the activity under it; with no shown window this
                    // throws.
                    View window = roots.get(roots.size() - 1);
                    // Down and then up make a full press, as a real key would send.
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                }
                case "wait":
                    // Advances the looper's clock by the given milliseconds and runs what falls
                    // due, so delayed posts such as ad timeouts fire.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(value)));
                    break;
                case "restart":
                    for (ActivityController<? extends Activity> c : controllers) {
                        // Only live activities go through pause, stop and destroy before the
                        // launch brings up a fresh first screen.
                        if (!c.get().isDestroyed()) c.pause().stop().destroy();
                    }
                    controllers.clear();
                    launch();
                    break;
                case "print":
                    print();
                    break;
                case "png":
                    png(value);
                    break;
                default:
                    System.out.println("  unknown step " + name);
            }
        }
    }

    /** Creates the manifest's content providers, as the system does when the app's process starts. */
    private static void startProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        // A manifest with no providers gives null here rather than an empty array.
        if (info.providers == null) return;
        for (ProviderInfo provider : info.providers) {
            // Each provider is created with its manifest info, so its authority and attributes
            // match the declaration.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    private void launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        settle();
    }

    private void start(Intent intent) {
        try {
            // The intent must name a component; its class is loaded by that name and must be an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume and makes it visible, as a
            // launch does.
            controllers.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main looper and opens the activities the app started, as the system would. */
    private void settle() {
        // At most 20 rounds run per call, and each round starts at most one activity: the last
        // same-package intent found across the controllers.
        for (int round = 0; round < 20; round++) {
            // Work that the app hands to background threads (coroutines on Dispatchers.IO, the
            // libraries' executors) gets a little real time to post its results back.
            for (int tick = 0; tick < 5; tick++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // A last idle after the sleeps runs whatever background work posted during the final
            // sleep.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = null;
            for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
                Intent started = shadowOf(c.get()).getNextStartedActivity();
                // An intent to another package is taken off the queue and not started, since only
                // the app's own activities can be built here.
                if (started != null && started.getComponent() != null
                        && started.getComponent().getPackageName().equals(c.get().getPackageName())) {
                    next = started;
                }
                // A finishing activity is destroyed here, as the system would, so top moves past
                // it.
                if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
            }
            // No new activity means the app has gone quiet, so settling ends before using all 20
            // rounds.
            if (next == null) return;
            start(next);
        }
    }

    /** Answers the permission request now shown, if any, with the permissions' state. */
    private void answerPermissionRequests() {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // null means no request was made; a request answered before is not delivered again.
        if (request == null || answered.contains(request)) return;
        answered.add(request);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // Each result is read from that permission's current state, so one request can get a
            // mix of granted and denied.
            results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // The idle runs what the app posted in reaction to the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isDestroyed()) return controllers.get(i).get();
        }
        // When every activity is destroyed the newest is returned anyway; with no activity at all
        // this throws.
        return controllers.get(controllers.size() - 1).get();
    }

    /** The root views of every window now shown (activity, dialogs), bottom first. */
    public static List<View> windows() {
        // mViews is the window manager's private list of root views, read by reflection; it also
        // holds hidden windows, which are filtered out next.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> shown = new ArrayList<>();
        for (View v : views) if (v.isShown()) shown.add(v);
        return shown;
    }

    public View findView(String idName) {
        Context app = RuntimeEnvironment.getApplication();
        // getIdentifier gives 0 for an unknown name, and find never matches 0, so plain text such
        // as a button label finds nothing here and falls through to the text search.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = windows();
        // Windows are searched from the top down, so a view in a dialog wins over one with the
        // same id behind it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), id);
            if (v != null) return v;
        }
        return null;
    }

    /** The shown view, or its nearest clickable ancestor, whose text is the given text. */
    public View clickableWithText(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = withText(roots.get(i), text);
            while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            if (v != null) return v;
        }
        return null;
    }

    private static View withText(View view, String text) {
        // A hidden view hides its whole subtree, so its children are never searched.
        if (!view.isShown()) return null;
        // The text must match exactly, including case and spacing.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View view, int id) {
        if (!view.isShown()) return null;
        // An id of 0 never matches, so an unknown name finds nothing.
        if (view.getId() == id && id != 0) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void print() {
        System.out.println("=== screen: " + top().getClass().getSimpleName());
        for (View root : windows()) print(root);
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        String id = "";
        // Only positive ids are looked up, so View.NO_ID, which is -1, is skipped.
        if (view.getId() > 0) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // views with generated ids have no name
            }
        }
        // A view with text prints that text, prefixed by its id name if it has one; a clickable
        // leaf with a name but no text prints as [name].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + (id.isEmpty() ? "" : id + ": ") + ((TextView) view).getText());
        } else if (view.isClickable() && !id.isEmpty() && !(view instanceof ViewGroup)) {
            System.out.println("  [" + id + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children print in child order, depth first, so the output follows the layout tree.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }

    private void png(String file) throws Exception {
        View decor = top().getWindow().getDecorView();
        // The bitmap takes the top activity's decor size, so any part of a window drawn beyond it
        // is cut off.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows()) {
            int[] at = new int[2];
            // Each window is drawn at its own screen position, so a dialog lands over the activity
            // as it appears on screen.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  wrote " + file);
    }
}
