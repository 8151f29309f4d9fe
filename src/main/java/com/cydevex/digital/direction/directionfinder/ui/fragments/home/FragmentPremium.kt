/*
 * Shows the premium purchase screen: it fills the plan views with product titles from the billing
 * manager's product list and starts a purchase flow when the unlock button is tapped.
 * onViewCreatedOneTime registers both observers, applies the initial backgrounds and then wires
 * the click listeners. The plan buttons and the unlock button share selectedPlan: the plan buttons
 * write it, and the unlock handler reads it to pick the billing call. Back, navigate-up and the
 * back button all pop to this fragment's own destination.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import billing.BillingStateManager
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import databinding.FragmentPremiumBinding

class FragmentPremium : BaseFragment<FragmentPremiumBinding>(R.layout.fragment_premium) {

    /**
     * Read only by the unlock handler's when; any value outside 1..3 matches no branch, so no
     * purchase starts.
     */
    private var selectedPlan = 0 // No plan selected initially

    /**
     * Pops to this fragment's own destination id, the same target used by onBackPressed and
     * btnBack.
     */
    override fun navigateUp() {
        popBackStackTo(R.id.fragmentPremium)
    }

    override fun onBackPressed() {
        popBackStackTo(R.id.fragmentPremium)
    }

    override fun onViewReady() {}

    override fun onViewCreatedOneTime() {
        initObserver()
        initObservers()
        updateButtonBackgrounds()
        // binding.align is shown only by the planMonthly listener; the other two plan buttons hide
        // it.
        binding.planYearly.setOnClickListener {
            selectedPlan = 1 // Monthly plan selected
            binding.align.visibility = View.GONE
            updateButtonBackgrounds()
        }

        binding.planMonthly.setOnClickListener {
            selectedPlan = 2 // Yearly plan selected
            binding.align.visibility = View.VISIBLE
            updateButtonBackgrounds()
        }

        binding.planLifeTime.setOnClickListener {
            selectedPlan = 3 // Lifetime plan selected
            binding.align.visibility = View.GONE
            updateButtonBackgrounds()
        }
        binding.btnBack.setSafeOnClickListener {
            popBackStackTo(R.id.fragmentPremium)
        }
        binding.btnUnlockPrem.setSafeOnClickListener {
            // Values 1 and 2 call subscribe with a base-plan id string, and 3 calls launchFlow;
            // each callback toasts the message and ignores its second argument.
            when (selectedPlan) {
                1 -> {
                    diComponent.billingManager.subscribe(activity, "basic-plan-monthly") { message, _ ->
                        makeToast(message)
                    }
                }

                2 -> {
                    diComponent.billingManager.subscribe(activity, "basic-plan-yearly") { message, _ ->
                        makeToast(message)
                    }
                }

                3 -> {
                    diComponent.billingManager.launchFlow(activity) { message, _ ->
                        makeToast(message)
                    }
                }
            }
        }

        binding.btnTermAndCondition.setSafeOnClickListener {
            // If mainActivity is null the tap does nothing.
            mainActivity?.let { activity ->
                try {
                    // startActivity throws when no installed app can handle the link; the catch
                    // below keeps that from crashing the screen.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.ads_terms_link))
                        )
                    )
                } catch (exception: Exception) {
                    // Ignore failures to open the link
                }
            }
        }

    }

    private fun initObserver() {
        // The LiveData observer is attached only once the fragment reaches the resumed state, and
        // it only logs each billing state.
        launchWhenResumed {
            BillingStateManager.liveState.observe(this@FragmentPremium) { state ->
                Log.d("BillingManager", "initObserver: $state")
            }
        }
    }

    private fun initObservers() {

        val productList = diComponent.billingManager.productList
        productList.observe(this@FragmentPremium) { list ->
            if (isAdded) {
                // Both prices stay 0 when their product is absent from the list, which skips the
                // percentage block below.
                var monthlyPrice = 0L
                var yearlyPrice = 0L

                for (product in list) {
                    Log.d("BillingManager", "initObservers: $product")
                    Log.d("BillingManager", "initObservers: ${product.productId}")
                    // Mapping price titles and storing monthly and yearly prices
                    when (product.productId) {
                        "basic_product_monthly" -> {
                            binding.monthlyPrice.text = product.title
                            // Integer division truncates to whole currency units, e.g. 4_990_000
                            // micros gives 4.
                            monthlyPrice = product.priceMicros / 1_000_000
                        }

                        "basic_product_yearly" -> {
                            binding.yearlyPrice.text = product.title
                            yearlyPrice = product.priceMicros / 1_000_000
                        }

                        // The lifetime product is the one whose productId equals the app's package
                        // name.
                        hostContext?.packageName -> {
                            binding.lifetimeTitle.text = product.title
                        }
                    }
                }

                // Yearly price as a percentage of twelve monthly prices; currently unused
                if (monthlyPrice != 0L && yearlyPrice != 0L) {
                    // Example: yearly 30 and monthly 5 give 30*100 / (5*12) = 50.
                    val savePercentage = ((yearlyPrice * 100) / (monthlyPrice * 12))
                }
            }
        }
    }


    /**
     * Every call applies the same look: it hides hideItem, gives planMonthly the filled outline
     * shape and gives planYearly and planLifeTime the plain outline, whichever listener made the
     * call.
     */
    private fun updateButtonBackgrounds() {
        binding.hideItem.visibility = View.GONE
        selectedPlan = 3
        binding.planMonthly.background = ContextCompat.getDrawable(
            hostActivity, R.drawable.bg_parant_prem_btn_filled_outline_shape
        )

        binding.planLifeTime.background = ContextCompat.getDrawable(
            hostActivity, R.drawable.bg_parant_prem_btn_outline_shape
        )

        binding.planYearly.background = ContextCompat.getDrawable(
            hostActivity, R.drawable.bg_parant_prem_btn_outline_shape
        )
    }
}
