/*
 * Exit screen that, once resumed, asks adsConfig for an exit native ad in its placeholder and
 * offers two buttons. Cancel only dismisses the dialog, while the other button dismisses it and
 * then finishes the whole task.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.dialogueFragments

import androidx.datastore.preferences.protobuf.a1_2
import com.cydevex.digital.direction.directionfinder.adsconfig.enums.NativeType
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import m6.AdListener
import v5.FragmentRatingBinding

class RatingFragment : BaseFragment<FragmentRatingBinding>(R.layout.fragment_rating) {


    /**
     * These overrides are empty, so this class adds no setup, up-navigation or back handling.
     */
    override fun setupViews() {}

    override fun navigateUp() {}

    override fun onBackPressed() {}


    override fun onViewCreatedEverytime() {


        // The load waits until resume, and the ads-removed flag and connection state are read at
        // that moment and passed along.
        launchWhenResumed {
            with(diComponent) {
                adsConfig.loadNativeAd(
                    activity = activity,
                    frameLayout = binding!!.adsPlaceHolder,
                    adUnitId = getString(R.string.admob_exit_native_ids),
                    adSize = a1_2.J,
                    isAdsRemoved = sharedRepository.isAdsRemoved(),
                    isNetworkAvailable = internetManager.isInternetConnected(),
                    nativeType = NativeType.EXIT,
                    adListener = AdListener(this@RatingFragment)
                )
            }
        }



        binding!!.btnCancelExit.setOnClickListener {
            // Both flags are false, so the dialog closes without navigating back.
            dismissDialog(
                isSavedInstance = false,
                needToNavigateBack = false
            )
        }

        binding!!.btnRateUs.setOnClickListener {

            dismissDialog(
                isSavedInstance = false,
                needToNavigateBack = false
            )

            // Called after dismissing, finishAffinity ends this activity and the ones beneath it
            // in the task, which exits the app.
            requireActivity().finishAffinity()

        }

    }

}
