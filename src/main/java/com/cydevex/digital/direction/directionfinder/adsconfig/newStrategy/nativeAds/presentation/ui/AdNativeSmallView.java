/*
 * Inflates a small native-ad layout into this frame, checks that its required child views exist,
 * and then fills them from a NativeAd. The constructor builds the binding once and throws if any
 * required child is missing, so setNativeAd can rely on binding being complete. setNativeAd hides
 * the loading text, registers the asset views with the layout's NativeAdView, copies the ad's
 * headline, body, call to action and icon into them, and attaches the ad last. Failures there are
 * reported to Crashlytics instead of propagating.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.cydevex.digital.direction.directionfinder.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.NativeSmallBinding;
import androidx.viewbinding.ViewBindings;


public final class AdNativeSmallView extends FrameLayout {

    /**
     * Holds the looked-up children and the root NativeAdView, and is assigned only on the
     * constructor's success path.
     */
    public final NativeSmallBinding binding;

    public AdNativeSmallView(Context context) {
        // Mask 6 sets bits 2 and 4, so the mask constructor replaces attrs with null and
        // defStyleAttr with 0.
        this(context, null, 0, 6, null);
    }

    public AdNativeSmallView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only defaults defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public AdNativeSmallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with attachToRoot false and added on the next line, so view is
        // the layout's own root, which is later cast to NativeAdView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.admob_native_small, this, false);
        addView(view);
        // id reported when one of the required child views is missing
        int missingId = R.id.ad_app_icon;
        // Each lookup first moves missingId to the id about to be checked, so when the chain falls
        // through, the exception names the first absent child; e.g. if the body is found but the
        // button is not, missingId is ad_call_to_action.
        ImageFilterView appIcon = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ad_app_icon);
        if (appIcon != null) {
            missingId = R.id.ad_body;
            TextView body = (TextView) ViewBindings.findChildViewById(view, R.id.ad_body);
            if (body != null) {
                missingId = R.id.ad_call_to_action;
                Button ctaButton = (Button) ViewBindings.findChildViewById(view, R.id.ad_call_to_action);
                if (ctaButton != null) {
                    missingId = R.id.ad_headline;
                    TextView headline = (TextView) ViewBindings.findChildViewById(view, R.id.ad_headline);
                    if (headline != null) {
                        missingId = R.id.ad_notification_view;
                        TextView notificationView = (TextView) ViewBindings.findChildViewById(view, R.id.ad_notification_view);
                        if (notificationView != null) {
                            missingId = R.id.mtvLoadingAds;
                            MaterialTextView loadingText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.mtvLoadingAds);
                            if (loadingText != null) {
                                missingId = R.id.mv_Media;
                                // The media view, rating bar and both store labels are only
                                // checked for presence, and none of them is kept in the binding.
                                if ((MediaView) ViewBindings.findChildViewById(view, R.id.mv_Media) != null) {
                                    // The root of the layout must itself be a NativeAdView, or
                                    // this cast throws ClassCastException.
                                    NativeAdView adView = (NativeAdView) view;
                                    missingId = R.id.rb_ratings;
                                    if ((RatingBar) ViewBindings.findChildViewById(view, R.id.rb_ratings) != null) {
                                        missingId = R.id.tv_free;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_free) != null) {
                                            missingId = R.id.tv_google_play;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_google_play) != null) {
                                                binding = new NativeSmallBinding(appIcon, body, ctaButton, headline, notificationView, loadingText, adView);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public AdNativeSmallView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 defaults attrs to null and bit 4 defaults defStyleAttr to 0; e.g. mask 6 gives
        // (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setNativeAd(NativeAd nativeAd) {
        try {
            binding.loadingText.setVisibility(View.GONE);

            binding.notificationView.setVisibility(VISIBLE);

            binding.ctaButton.setVisibility(VISIBLE);


            // Registering the views tells the NativeAdView which children show which assets, and
            // happens before the ad is attached at the end.
            binding.adView.setIconView(binding.appIcon);

            binding.adView.setHeadlineView(binding.headline);

            binding.adView.setBodyView(binding.body);

            binding.adView.setCallToActionView(binding.ctaButton);


            binding.headline.setText(nativeAd.getHeadline());

            binding.body.setText(nativeAd.getBody());

            binding.ctaButton.setText(nativeAd.getCallToAction());

            NativeAd.Image icon = nativeAd.getIcon();
            // The ad's icon may be null; in that case the drawable is cleared and the next step
            // hides the icon view.
            binding.appIcon.setImageDrawable(icon != null ? icon.getDrawable() : null);

            NativeAd.Image iconForVisibility = nativeAd.getIcon();
            binding.appIcon.setVisibility((iconForVisibility != null ? iconForVisibility.getDrawable() : null) != null ? VISIBLE : GONE);

            Button button = binding.ctaButton;
            String callToAction = nativeAd.getCallToAction();
            // Overrides the VISIBLE set above: a null or empty call to action hides the button,
            // e.g. "" gives GONE.
            button.setVisibility((callToAction == null || callToAction.length() == 0) ? GONE : VISIBLE);

            setVisibility(View.VISIBLE);

            // Attaching comes after every asset view is registered and filled.
            binding.adView.setNativeAd(nativeAd);

        } catch (Exception e) {
            // A failure above leaves the steps already done in place; the error is recorded in
            // Crashlytics, and if Crashlytics itself throws, it is only written to Logcat.
            try {
                FirebaseCrashlytics.getInstance().log("AdNativeSmallView_exception");
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("firebase_tag", "recordException: " + e.getMessage());
            } catch (Exception exception) {
                Log.e("firebase_tag", "recordException: " + e.getMessage());
            }
        }
    }

}
