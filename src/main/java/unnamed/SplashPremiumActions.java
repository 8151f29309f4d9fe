/*
 * Performs one of four actions for a SplashPremiumFragment, chosen by the actionId fixed at
 * construction, and returns Unit. Action 0 shows an interstitial to non-premium users and then
 * moves on to the main screen after a delay. Action 1 passes the enabled yearly and weekly plans
 * to the billing repository, and action 2 opens the terms link. Any other id treats the argument
 * as a list of product details and writes a price description. Remote flags decide which plans
 * take part in both action 1 and the price text.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.FragmentGeneral;
import com.cydevex.digital.direction.directionfinder.ui.activity.entrance.EntranceActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.SplashPremiumFragment;
import com.hypersoft.billing.dataClasses.PricingPhase;
import com.hypersoft.billing.dataClasses.ProductDetail;
import com.hypersoft.billing.enums.RecurringMode;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SplashPremiumActions implements ValueTransform {
    public final int actionId;
    public final SplashPremiumFragment fragment;

    /**
     * i is kept as actionId. Every value other than 0, 1 and 2 takes the price-list branch in
     * invoke.
     */
    public SplashPremiumActions(SplashPremiumFragment splashPremiumFragment, int i) {
        this.actionId = i;
        this.fragment = splashPremiumFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        SplashPremiumFragment fragment = this.fragment;
        switch (i) {
            case 0:
                AdFlagsBuilder adFlagsBuilder = fragment.pendingActions;
                // Premium users skip the interstitial, but the delayed navigation below runs
                // either way.
                if (!adFlagsBuilder.getPreferences().isPremium()) {
                    adFlagsBuilder.getSplashPremiumInterAd().showInterstitialAd(fragment.getActivity(), InterAdKey.SplashPremium, new SplashPremiumAdListener(fragment, 2));
                }
                // Waits 300 ms, then checks again that the fragment is attached and hosted by
                // EntranceActivity, because either may no longer hold by then.
                FragmentGeneral.runDelayed(300L, () -> {
                    // The start-up flow ends in MainActivity, while the fragment is still shown.
                    if (fragment.isAdded() && fragment.getActivity() instanceof EntranceActivity) {
                        ((EntranceActivity) fragment.getActivity()).navigateToMain();
                    }
                    return Unit.INSTANCE;
                });
                return unit;
            case 1:
                AdFlagsBuilder adFlagsBuilder2 = fragment.pendingActions;
                // Each plan is passed on only when its flag equals 1. With both flags at 1 the
                // yearly call runs first and the weekly one second, each with its own
                // SplashPremiumAdListener variant.
                if (RemoteFlags.yearlyPlanFlag == 1) {
                    adFlagsBuilder2.getBillingRepository().h(fragment.getActivity(), "basic_product_yearly", "basic-plan-yearly", new SplashPremiumAdListener(fragment, 1));
                }
                if (RemoteFlags.weeklyPlanFlag == 1) {
                    adFlagsBuilder2.getBillingRepository().h(fragment.getActivity(), "basic_product_weekly", "basic-plan-weekly", new SplashPremiumAdListener(fragment, 0));
                }
                return unit;
            case 2:
                FragmentActivity activity = fragment.requireActivity();
                if (activity != null) {
                    // Starts an ACTION_VIEW intent for the terms link string resource. Any
                    // exception, such as no app being able to open the link, is caught and
                    // ignored.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.ads_terms_link))));
                    } catch (Exception unused) {
                    }
                }
                return unit;
            default:
                List productDetailsList = (List) obj;
                // A detached fragment skips the whole list. Each matching product overwrites
                // priceDescription, so when both the yearly and weekly products match, whichever
                // comes later in the list decides the text shown.
                if (fragment.isAdded()) {
                    Iterator productIterator = productDetailsList.iterator();
                    while (productIterator.hasNext()) {
                        ProductDetail productInfo = (ProductDetail) productIterator.next();
                        String priceBilling = null;
                        if (Intrinsics.areEqual(productInfo.productId, "basic_product_yearly")) {
                            if (RemoteFlags.yearlyPlanFlag == 1) {
                                PricingPhase freePhase = null;
                                // The first FREE phase is taken as the trial and the first
                                // ORIGINAL phase as the price; phases with other recurring modes
                                // are ignored.
                                Iterator freeIterator = ((Iterable) productInfo.pricingPhases).iterator();
                                while (freeIterator.hasNext()) {
                                    Object next = freeIterator.next();
                                    if (((PricingPhase) next).recurringMode == RecurringMode.FREE) {
                                        freePhase = (PricingPhase) next;
                                        break;
                                    }
                                }
                                PricingPhase originalPhase = null;
                                Iterator originalIterator = ((Iterable) productInfo.pricingPhases).iterator();
                                while (originalIterator.hasNext()) {
                                    Object next2 = originalIterator.next();
                                    if (((PricingPhase) next2).recurringMode == RecurringMode.ORIGINAL) {
                                        originalPhase = (PricingPhase) next2;
                                        break;
                                    }
                                }
                                if (originalPhase != null) {
                                    priceBilling = originalPhase.formattedPrice;
                                }
                                String priceText;
                                // The trial is mentioned only when its billingCycleCount is
                                // positive. A count of 3 and a price of 9.99 give "3-days free
                                // trial, then 9.99/Yearly" followed by the renewal notice; a count
                                // of 0 gives just the price and the notice.
                                if (freePhase != null && freePhase.billingCycleCount > 0) {
                                    priceText = freePhase.billingCycleCount + "-days free trial, then " + priceBilling + "/Yearly, subscription auto-renews, cancel anytime via Google Play.";
                                } else {
                                    priceText = priceBilling + "/Yearly, subscription auto-renews, cancel anytime via Google Play.";
                                }
                                ((PremiumViews) fragment.binding).priceDescription.setText(priceText);
                            }
                        } else if (Intrinsics.areEqual(productInfo.productId, "basic_product_weekly") && RemoteFlags.weeklyPlanFlag == 1) {
                            // The weekly product is handled only when its flag equals 1, and its
                            // text is built the same way with /Weekly.
                            PricingPhase freePhase = null;
                            Iterator freeIterator = ((Iterable) productInfo.pricingPhases).iterator();
                            while (freeIterator.hasNext()) {
                                Object next3 = freeIterator.next();
                                if (((PricingPhase) next3).recurringMode == RecurringMode.FREE) {
                                    freePhase = (PricingPhase) next3;
                                    break;
                                }
                            }
                            PricingPhase originalPhase = null;
                            Iterator originalIterator = ((Iterable) productInfo.pricingPhases).iterator();
                            while (originalIterator.hasNext()) {
                                Object next4 = originalIterator.next();
                                if (((PricingPhase) next4).recurringMode == RecurringMode.ORIGINAL) {
                                    originalPhase = (PricingPhase) next4;
                                    break;
                                }
                            }
                            if (originalPhase != null) {
                                priceBilling = originalPhase.formattedPrice;
                            }
                            String priceText;
                            if (freePhase != null && freePhase.billingCycleCount > 0) {
                                priceText = freePhase.billingCycleCount + "-days free trial, then " + priceBilling + "/Weekly, subscription auto-renews, cancel anytime via Google Play.";
                            } else {
                                priceText = priceBilling + "/Weekly, subscription auto-renews, cancel anytime via Google Play.";
                            }
                            ((PremiumViews) fragment.binding).priceDescription.setText(priceText);
                        }
                    }
                }
                return unit;
        }
    }
}
