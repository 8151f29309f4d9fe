/*
 * Splash-ad adapter for the mediation layer. showAd places a new empty RelativeLayout inside the
 * activity's content view and asks the MBSplashHandler stored in adHolder to show the ad in it.
 * The context must be an Activity, and nothing happens while adHolder is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.mbridge.msdk.out.MBSplashHandler;

public final class MintegralSplashAd extends AdAdapter {

    public MintegralSplashAd(MediationAdLoadCallback mediationAdLoadCallback, AdConfig adConfig) {
        super(mediationAdLoadCallback, adConfig);
    }

    @Override
    public final void showAd(Context context) {
        // A non-Activity context throws ClassCastException here.
        Activity activity = (Activity) context;
        if (this.adHolder != null) {
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            Window window = activity.getWindow();
            window.getClass();
            ViewGroup viewGroup = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
            // The container is added before the handler is checked, so a null handler still leaves
            // an empty layout in the content view.
            viewGroup.addView(relativeLayout);

            TaggedDelegate taggedDelegate = this.adHolder;
            taggedDelegate.getClass();
            MBSplashHandler mBSplashHandler = (MBSplashHandler) taggedDelegate.delegate;
            if (mBSplashHandler != null) {
                mBSplashHandler.show(relativeLayout);
            }
        }
    }
}
