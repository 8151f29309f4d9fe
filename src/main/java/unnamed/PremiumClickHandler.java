/*
 * Handles several premium-screen actions through one callback whose behaviour is chosen by the
 * kind given at construction: closing the screen, starting a subscription purchase, opening the
 * terms link, or applying a freshly loaded list of billing products to the screen. Every path
 * reads or writes fields on the shared FragmentPremium, such as the selected plan, the billing
 * container, the view binding and the price and trial-note strings. The product-list path fills
 * those price strings and text views, and the purchase path reads the plan number the fragment
 * keeps. Each call returns Unit.INSTANCE, so the result carries no data.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;
import com.cydevex.digital.direction.directionfinder.ui.fragments.premium.FragmentPremium;
import com.hypersoft.billing.dataClasses.PricingPhase;
import com.hypersoft.billing.dataClasses.ProductDetail;
import com.hypersoft.billing.enums.RecurringMode;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

/**
 * One class serves four callbacks: kinds 0, 1 and 2 expect a View argument, and any other kind
 * expects a List of ProductDetail.
 */
public final class PremiumClickHandler implements ValueTransform {
    public final int kind;
    public final FragmentPremium fragment;

    public PremiumClickHandler(FragmentPremium fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int tag = this.kind;
        Unit unit = Unit.INSTANCE;
        FragmentPremium fragment = this.fragment;
        switch (tag) {
            // Close action: the cast and getClass make a null or non-View argument throw before
            // popFrom is called with the premium fragment's id.
            case 0:
                ((View) obj).getClass();
                fragment.popFrom(R.id.fragmentPremium);
                return unit;
            case 1:
                ((View) obj).getClass();
                // Purchase action, after the same View check: the plan number held by the fragment
                // picks the product and base plan ids, with 1 for monthly, 2 for yearly and 3 for
                // weekly, and any other value starts no purchase.
                int selectedPlan = fragment.selectedPlan;
                final AppContainer appContainerBasic = fragment.pendingActions;
                if (selectedPlan != 1) {
                    if (selectedPlan != 2) {
                        if (selectedPlan == 3) {
                            com.hypersoft.billing.repository.c bRepo = appContainerBasic.getBillingRepository();
                            FragmentActivity requireActivity = fragment.getActivity();
                            // The weekly purchase reports through a PurchaseCallback of kind 1;
                            // the three branches differ only in the ids and this kind number.
                            PurchaseCallback purchaseCallback = new PurchaseCallback(fragment, 1);
                            bRepo.h(
                                    requireActivity,
                                    "basic_product_weekly",
                                    "basic-plan-weekly",
                                    purchaseCallback);
                        }
                    } else {
                        com.hypersoft.billing.repository.c bRepo2 = appContainerBasic.getBillingRepository();
                        FragmentActivity requireActivity2 = fragment.getActivity();
                        // Example: selectedPlan 2 passes the yearly ids and a callback of kind 2.
                        PurchaseCallback purchaseCallback2 = new PurchaseCallback(fragment, 2);
                        bRepo2.h(
                                requireActivity2,
                                "basic_product_yearly",
                                "basic-plan-yearly",
                                purchaseCallback2);
                    }
                } else {
                    com.hypersoft.billing.repository.c bRepo3 = appContainerBasic.getBillingRepository();
                    FragmentActivity requireActivity3 = fragment.getActivity();
                    // Plan 1 passes the monthly ids with a callback of kind 0.
                    PurchaseCallback purchaseCallback3 = new PurchaseCallback(fragment, 0);
                    bRepo3.h(
                            requireActivity3,
                            "basic_product_monthly",
                            "basic-plan-monthly",
                            purchaseCallback3);
                }
                return unit;
            case 2:
                ((View) obj).getClass();
                MainActivity mActivity = fragment.getMainActivity();
                // Without a MainActivity nothing happens.
                if (mActivity != null) {
                    try {
                        // A VIEW intent carrying the link string lets the system choose an app to
                        // open it; any exception while parsing or starting it is dropped, leaving
                        // the screen as it was.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        Uri parse = Uri.parse(mActivity.getString(R.string.ads_terms_link));
                        intent.setData(parse);
                        mActivity.startActivity(intent);
                    } catch (Exception unused) {
                    }
                }
                return unit;
            default:
                // Product-list action: the argument is cast to a list of ProductDetail without a
                // type check.
                List<ProductDetail> productDetailsList = (List<ProductDetail>) obj;
                // Products are applied only while the fragment is attached, so a list arriving
                // after it is removed changes nothing.
                if (fragment.isAdded()) {
                    // A null list throws here rather than inside the loop.
                    productDetailsList.getClass();
                    for (ProductDetail products : productDetailsList) {
                        Log.d("BillingManager", "initObservers: " + products);
                        Log.d("BillingManager", "initObservers: " + products.productId);
                        String productId = products.productId;
                        // The hash test only narrows the search; each branch still confirms the id
                        // with equals, and any id other than the three known ones reaches continue
                        // and is skipped.
                        int hashCode = productId.hashCode();
                        // First FREE and first ORIGINAL pricing phase of the current product
                        PricingPhase freePhase = null;
                        PricingPhase originalPhase = null;
                        if (hashCode != -1751511550) {
                            if (hashCode != -1694365685) {
                                if (hashCode == 1547481772 && productId.equals("basic_product_monthly")) {
                                    // Both scans stop at the first match, so only the first FREE
                                    // and the first ORIGINAL phase count.
                                    Iterator<PricingPhase> it = products.pricingPhases.iterator();
                                    while (it.hasNext()) {
                                        PricingPhase next = it.next();
                                        if (next.recurringMode == RecurringMode.FREE) {
                                            freePhase = next;
                                            break;
                                        }
                                    }
                                    Iterator<PricingPhase> it2 = products.pricingPhases.iterator();
                                    while (it2.hasNext()) {
                                        PricingPhase next = it2.next();
                                        if (next.recurringMode == RecurringMode.ORIGINAL) {
                                            originalPhase = next;
                                            break;
                                        }
                                    }
                                    String formattedPrice = originalPhase != null ? originalPhase.formattedPrice : null;
                                    // String.valueOf turns a missing ORIGINAL phase into the text
                                    // "null", which is then stored and shown.
                                    fragment.priceYearly = String.valueOf(formattedPrice);
                                    // The monthly product's price goes to priceYearly and the
                                    // priceYearlyView text; getClass on the binding throws if the
                                    // binding is null.
                                    Binding binding = fragment.binding;
                                    binding.getClass();
                                    ((PremiumBinding) binding).priceYearlyView.setText(fragment.priceYearly);
                                } else {
                                    continue;
                                }
                            } else if (productId.equals("basic_product_yearly")) {
                                Iterator<PricingPhase> it = products.pricingPhases.iterator();
                                while (it.hasNext()) {
                                    PricingPhase next = it.next();
                                    if (next.recurringMode == RecurringMode.FREE) {
                                        freePhase = next;
                                        break;
                                    }
                                }
                                Iterator<PricingPhase> it2 = products.pricingPhases.iterator();
                                while (it2.hasNext()) {
                                    PricingPhase next = it2.next();
                                    if (next.recurringMode == RecurringMode.ORIGINAL) {
                                        originalPhase = next;
                                        break;
                                    }
                                }
                                String formattedPrice = originalPhase != null ? originalPhase.formattedPrice : null;
                                // The yearly product's price is stored in priceMonthly and shown
                                // in priceMonthlyView, and this same string is inserted into the
                                // trial note.
                                fragment.priceMonthly = String.valueOf(formattedPrice);
                                Binding binding2 = fragment.binding;
                                binding2.getClass();
                                ((PremiumBinding) binding2).priceMonthlyView.setText(fragment.priceMonthly);
                                // A FREE phase with a positive billing cycle count turns the note
                                // on, while a count of zero or no FREE phase hides it. Example:
                                // count 3 with price "$9.99" gives "3-days free trial, then
                                // $9.99/Yearly, subscription auto-renews, cancel anytime via
                                // Google Play."
                                if (freePhase != null) {
                                    int billing_cycle_count = freePhase.billingCycleCount;
                                    FragmentPremium fragmentPremium = fragment;
                                    fragmentPremium.showNote = billing_cycle_count > 0;
                                    fragmentPremium.noteText = billing_cycle_count + "-days free trial, then " + fragment.priceMonthly + "/Yearly, subscription auto-renews, cancel anytime via Google Play.";
                                } else {
                                    fragment.showNote = false;
                                }
                                // Only the yearly branch calls selectPlan, and it runs after the
                                // note and price above are set, so it sees the new values.
                                fragment.selectPlan();
                            } else {
                                continue;
                            }
                        } else if (productId.equals("basic_product_weekly")) {
                            Iterator<PricingPhase> it = products.pricingPhases.iterator();
                            while (it.hasNext()) {
                                PricingPhase next = it.next();
                                if (next.recurringMode == RecurringMode.FREE) {
                                    freePhase = next;
                                    break;
                                }
                            }
                            Iterator<PricingPhase> it2 = products.pricingPhases.iterator();
                            while (it2.hasNext()) {
                                PricingPhase next = it2.next();
                                if (next.recurringMode == RecurringMode.ORIGINAL) {
                                    originalPhase = next;
                                    break;
                                }
                            }
                            String formattedPrice = originalPhase != null ? originalPhase.formattedPrice : null;
                            // The weekly product's price fills priceTrial and priceTrialView.
                            fragment.priceTrial = String.valueOf(formattedPrice);
                            Binding binding3 = fragment.binding;
                            binding3.getClass();
                            ((PremiumBinding) binding3).priceTrialView.setText(fragment.priceTrial);
                            // The weekly trial follows the yearly pattern but writes isMonthly and
                            // priceWeekly; example: count 7 with "$1.99" gives "7-days free trial,
                            // then $1.99/Weekly, ...", while no FREE phase sets isMonthly to false
                            // and leaves priceWeekly untouched.
                            if (freePhase != null) {
                                int billingCycleCount2 = freePhase.billingCycleCount;
                                FragmentPremium fragmentPremium2 = fragment;
                                fragmentPremium2.isMonthly = billingCycleCount2 > 0;
                                fragmentPremium2.priceWeekly = billingCycleCount2 + "-days free trial, then " + fragment.priceTrial + "/Weekly, subscription auto-renews, cancel anytime via Google Play.";
                            } else {
                                fragment.isMonthly = false;
                            }
                        } else {
                            continue;
                        }
                    }
                }
                // Returned whether or not the fragment was attached or any product matched.
                return unit;
        }
    }
}
