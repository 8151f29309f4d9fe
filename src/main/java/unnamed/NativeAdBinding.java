/*
 * Plain holder for the views of the medium and exit native ad layouts. Every view is passed in
 * through the constructor rather than found by id. Unlike the screen bindings it sets no tag on a
 * root and has no behaviour of its own.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the medium and exit native ad layouts (admob_native_medium, admob_native_exit).
 */
public final class NativeAdBinding {
    public final ImageView adAppIcon;
    public final TextView adBody;
    public final Button adCallToAction;
    public final TextView adHeadline;
    public final TextView adNotificationView;
    /**
     * The ad SDK's view for the ad's main image or video.
     */
    public final MediaView mediaView;
    public final MaterialTextView mtvLoadingAds;
    /**
     * The NativeAdView around the other views. The asset views must be set on it for the SDK to
     * know which view shows which part of the ad.
     */
    public final NativeAdView root;

    public NativeAdBinding(ImageView adAppIcon, TextView adBody, Button adCallToAction, TextView adHeadline,
            TextView adNotificationView, MediaView mediaView, MaterialTextView mtvLoadingAds, NativeAdView root) {
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adNotificationView = adNotificationView;
        this.mediaView = mediaView;
        this.mtvLoadingAds = mtvLoadingAds;
        this.root = root;
    }
}
