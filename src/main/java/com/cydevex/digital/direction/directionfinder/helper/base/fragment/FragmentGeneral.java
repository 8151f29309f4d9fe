/*
 * Fragment helpers for running a block on the main thread after a delay, reading a string resource
 * without a context check at the call site, and showing a toast from any thread.
 */
package com.cydevex.digital.direction.directionfinder.helper.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function0;

public class FragmentGeneral extends Fragment {

    public static void runDelayed(long delay, Function0<?> block) {
        // The Handler is not kept, so the post cannot be cancelled, and block runs on the main
        // thread after delay milliseconds even if the fragment is gone.
        new Handler(Looper.getMainLooper()).postDelayed(() -> block.invoke(), delay);
    }

    public final String getStringSafe(int resId) {
        String string;
        Resources resources;
        Context context = getContext();
        // Returns "" when the fragment has no context, e.g. before attach or after detach.
        return (context == null || (resources = context.getResources()) == null || (string = resources.getString(resId)) == null) ? "" : string;
    }


    public final void showToast(String msg) {
        Activity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            try {
                // Off the UI thread the toast is shown later, outside this try, so only errors
                // while posting are caught and reported.
                fragmentActivity.runOnUiThread(() -> Toast.makeText(fragmentActivity, msg, Toast.LENGTH_SHORT).show());
            } catch (Exception e) {
                String str = "showToast : " + fragmentActivity.getClass().getSimpleName();
                try {
                    FirebaseCrashlytics.getInstance().log(str);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("firebase_tag", "recordException: " + e.getMessage());
                } catch (Exception exception) {
                    Log.e("firebase_tag", "recordException: " + e.getMessage());
                }
            }
        }
    }


}
