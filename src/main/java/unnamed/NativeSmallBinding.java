/*
 * Holds the views of the small native ad layout, all passed in at once through the constructor.
 * Unlike the medium and exit holder, it has no MediaView field.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the small native ad layout (admob_native_small).
 */
public final class NativeSmallBinding {
    /**
     * An ImageFilterView, which can round or tint the icon, where the larger holder uses a plain
     * ImageView.
     */
    public final ImageFilterView appIcon;
    public final TextView body;
    public final Button ctaButton;
    public final TextView headline;
    public final TextView notificationView;
    public final MaterialTextView loadingText;
    /**
     * The enclosing NativeAdView, on which the asset views are set so the SDK can serve the ad
     * into them.
     */
    public final NativeAdView adView;

    public NativeSmallBinding(ImageFilterView appIcon, TextView body, Button ctaButton, TextView headline,
            TextView notificationView, MaterialTextView loadingText, NativeAdView adView) {
        this.appIcon = appIcon;
        this.body = body;
        this.ctaButton = ctaButton;
        this.headline = headline;
        this.notificationView = notificationView;
        this.loadingText = loadingText;
        this.adView = adView;
    }
}
