/*
 * Relays Pangle app-open load results to the mediation layer through the loader's holder. On
 * success it passes the holder to the load callback's onSuccess, keeps the ad callback that
 * returns, then stores the loaded ad; on error it turns the code and message into an AdError, logs
 * it as a warning under the adapter tag and reports it through onFailure.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;

public final class PangleAppOpenAdLoadListener implements PAGAppOpenAdLoadListener {

    public final AppOpenAdLoader loaderOwner;

    public PangleAppOpenAdLoadListener(AppOpenAdLoader loader) {
        loaderOwner = loader;
    }

    @Override
    public void onAdLoaded(PAGAppOpenAd ad) {
        AppOpenAdHolder holder = (AppOpenAdHolder) loaderOwner.holder;
        MediationAppOpenAdCallback callback = (MediationAppOpenAdCallback) holder.loadCallback.onSuccess(holder);
        holder.callback = callback;
        holder.appOpenAd = ad;
    }

    @Override
    public void onError(int code, String message) {
        AdError adError = AdUtils.createError(code, message);
        Log.w(PangleMediationAdapter.TAG, adError.toString());
        ((AppOpenAdHolder) loaderOwner.holder).loadCallback.onFailure(adError);
    }
}
