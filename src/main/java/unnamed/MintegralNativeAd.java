/*
 * Mintegral-backed native ad for Google mediation that registers asset views with an
 * MBNativeHandler and unregisters them later. trackViews drops the assets under keys "3011" and
 * "3012" and sets this object as media listener on an MBMediaView inside the first MediaView. It
 * then registers the remaining views with the campaign. untrackView unregisters every child view
 * of the given view. Both do nothing while nativeHandler is null.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.nativead.MediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.MBNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MintegralNativeAd extends MintegralNativeAdBase {
    public MBNativeHandler nativeHandler;

    public MintegralNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        super(mediationNativeAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public final void trackViews(View view, Map<String, View> map, Map<String, View> map2) {
        // Works on a copy, so the caller's asset map keeps the two removed keys.
        HashMap hashMap = new HashMap(map);
        hashMap.remove("3011");
        hashMap.remove("3012");
        ArrayList arrayList = new ArrayList(hashMap.values());
        for (int i = 0; i < arrayList.size(); i++) {
            View view2 = (View) arrayList.get(i);
            if (view2 instanceof MediaView) {
                MediaView mediaView = (MediaView) view2;
                int i2 = 0;
                while (true) {
                    // Children are scanned in order; the scan stops at the first MBMediaView or at
                    // the end of the children.
                    if (i2 < mediaView.getChildCount()) {
                        View childAt = mediaView.getChildAt(i2);
                        if (childAt instanceof MBMediaView) {
                            ((MBMediaView) childAt).setOnMediaViewListener(this);
                            break;
                        }
                        i2++;
                    } else {
                        break;
                    }
                }
                // Only the first media view is wired up
                break;
            }
        }
        MBNativeHandler handler = this.nativeHandler;
        if (handler != null) {
            // Registration uses the filtered list, while untrackView passes every child view of
            // the root instead.
            handler.registerView(view, arrayList, this.campaign);
        }
    }

    @Override
    public final void untrackView(View view) {
        MBNativeHandler handler = this.nativeHandler;
        if (handler != null) {
            handler.unregisterView(view, getAllChildViews(view), this.campaign);
        }
    }
}
