/*
 * Shows a native ad inside an inflated admob_native_exit layout whose root is a NativeAdView.
 * Construction inflates the layout and looks up each required child, throwing a
 * NullPointerException that names the first one missing. It then styles the call-to-action button
 * from XML attributes. Later, setNativeAd hides the loading label, registers and fills the asset
 * views, and attaches the ad last. Any exception raised while binding is reported to Crashlytics
 * and not rethrown.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydevex.digital.direction.directionfinder.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.NativeAdBinding;
import androidx.viewbinding.ViewBindings;


public final class AdNativeExitView extends FrameLayout {

    /**
     * Assigned only in the three-argument constructor, which every other constructor reaches; a
     * missing view throws before the assignment.
     */
    public final NativeAdBinding binding;

    public AdNativeExitView(Context context) {
        this(context, null, 0, 6, null);
    }

    public AdNativeExitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public AdNativeExitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching, so the root can be added explicitly on the next line;
        // passing the parent still gives the root layout parameters generated for this
        // FrameLayout.
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.admob_native_exit, this, false);
        this.addView(root);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.ad_app_icon;
        // Each lookup runs only if the previous one succeeded, and missingId is set before it, so
        // the exception names the first absent view. For example, a missing ad_body leaves
        // missingId at R.id.ad_body.
        ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.ad_app_icon);
        if (adAppIcon != null) {

            missingId = R.id.ad_body;
            TextView adBody = (TextView) ViewBindings.findChildViewById(root, R.id.ad_body);
            if (adBody != null) {

                missingId = R.id.ad_call_to_action;
                Button adCallToAction = (Button) ViewBindings.findChildViewById(root, R.id.ad_call_to_action);
                if (adCallToAction != null) {

                    missingId = R.id.ad_headline;
                    TextView adHeadline = (TextView) ViewBindings.findChildViewById(root, R.id.ad_headline);
                    if (adHeadline != null) {

                        missingId = R.id.ad_notification_view;
                        TextView adNotificationView = (TextView) ViewBindings.findChildViewById(root, R.id.ad_notification_view);
                        if (adNotificationView != null) {

                            missingId = R.id.data_panel;
                            ConstraintLayout dataPannel = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.data_panel);
                            if (dataPannel != null) {
                                missingId = R.id.media_view;
                                MediaView mediaView = (MediaView) ViewBindings.findChildViewById(root, R.id.media_view);
                                if (mediaView != null) {
                                    missingId = R.id.mtvLoadingAds;
                                    MaterialTextView mtvLoadingAds = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.mtvLoadingAds);
                                    if (mtvLoadingAds != null) {
                                        // The inflated root is cast to NativeAdView, so the
                                        // layout's root element must be of that type or this line
                                        // throws ClassCastException.
                                        this.binding = new NativeAdBinding(adAppIcon, adBody, adCallToAction, adHeadline, adNotificationView, mediaView, mtvLoadingAds, (NativeAdView)root);
                                        // Styling happens only when attributes are given, so a
                                        // view built with the one-argument constructor keeps the
                                        // button look from the layout.
                                        if (attrs != null) {
                                            // Index 0 is read as a drawable for the button
                                            // background and index 1 as the button's text color.
                                            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.exitView);
                                            Drawable drawable = a.getDrawable(0);
                                            if (drawable != null) {
                                                this.binding.adCallToAction.setBackground(drawable);
                                            }

                                            // The text color is applied only when attrs give a
                                            // value at index 1.
                                            if (a.hasValue(1)) {
                                                int color = a.getColor(1, -1);
                                                this.binding.adCallToAction.setTextColor(color);
                                            }

                                            a.recycle();
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    // Applies the default values for the arguments flagged in mask
    public AdNativeExitView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces one argument with its default: bit 2 gives null attrs and bit 4
        // gives style 0. The one-argument constructor passes 6, so it drops both; the two-argument
        // one passes 4 and keeps attrs.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setNativeAd(NativeAd nativeAd) {
        // The loading label is hidden and the other views shown before anything can fail. A later
        // exception, such as a null nativeAd at getHeadline, therefore leaves the label hidden and
        // no ad attached.
        try {
            (binding.mtvLoadingAds).setVisibility(View.GONE);
            (binding.adNotificationView).setVisibility(View.VISIBLE);
            (binding.adCallToAction).setVisibility(View.VISIBLE);

            // Registers each asset view with the NativeAdView, so the ad SDK can tie clicks and
            // impressions on them to this ad.
            binding.root.setMediaView(binding.mediaView);
            binding.root.setIconView(binding.adAppIcon);
            binding.root.setHeadlineView(binding.adHeadline);
            binding.root.setBodyView(binding.adBody);
            binding.root.setCallToActionView(binding.adCallToAction);

            // Populate the views with ad data
            binding.adHeadline.setText(nativeAd.getHeadline());
            binding.adBody.setText(nativeAd.getBody());
            binding.adCallToAction.setText(nativeAd.getCallToAction());

            // A missing icon, or an icon without a drawable, clears the image, and the next
            // statement hides the icon view.
            binding.adAppIcon.setImageDrawable(
                    nativeAd.getIcon() != null ? nativeAd.getIcon().getDrawable() : null
            );

            binding.adAppIcon.setVisibility(
                    (nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) ? View.VISIBLE : View.GONE
            );

            // Overrides the earlier VISIBLE: a null or empty call to action, such as "", hides the
            // button.
            binding.adCallToAction.setVisibility(
                    (nativeAd.getCallToAction() != null && !nativeAd.getCallToAction().isEmpty())
                            ? View.VISIBLE : View.GONE
            );

            setVisibility(View.VISIBLE);
            // Attached last, after the asset views are registered and filled, so the NativeAdView
            // holds its final content when it receives the ad.
            binding.root.setNativeAd(nativeAd);


        } catch (Exception e) {
            // The report runs in its own try, so a failure inside Crashlytics still ends in a log
            // line and no exception leaves setNativeAd.
            try {

                FirebaseCrashlytics.getInstance().log("AdNativeLargeView_exception");
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("firebase_tag", "recordException: " + e.getMessage());
            } catch (Exception er) {
                Log.e("firebase_tag", "recordException: " + e.getMessage());
            }
        }

    }
}
