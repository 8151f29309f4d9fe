package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/**
 * Small helpers of the compass screens: permission checks, rounding, the main-thread executor.
 */
public final class CompassMathUtils {

    /** 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED). */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** Rounds to the nearest whole number, halves up: 3.5 gives 4, -3.5 gives -3. */
    public static long round(double value) {
        return Math.round(value);
    }

    /** Whether the system asks for an explanation before requesting the permission again. */
    public static boolean shouldShowRationale(android.app.Activity activity, String permission) {
        return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static Executor mainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
