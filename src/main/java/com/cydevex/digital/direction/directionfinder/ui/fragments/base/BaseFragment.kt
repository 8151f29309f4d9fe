/*
 * Base for data-binding fragments: it keeps the root view across view recreation and runs
 * setupViews once per fragment instance, while onViewReady runs on every view creation.
 * onCreateView inflates on first use and afterwards rebinds the cached root. onDestroyView drops
 * only the binding, and onDestroy drops the cached root and the init flag. Lazy accessors expose
 * the host context and activity, and showInterstitialAd applies a shared call counter.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AnalyticsLogger
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.datastore.preferences.protobuf.AdSizes
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.koin.DIComponent
import com.cydevex.digital.direction.directionfinder.ui.activity.MainActivity
import com.cydevex.digital.direction.directionfinder.ui.activity.SplashActivity
import com.google.android.gms.internal.measurement.InterstitialListener
import ua.InterstitialLoadCallback

abstract class BaseFragment<T : ViewDataBinding>(private val layoutId: Int) :
    BaseNavFragment() {
    protected abstract fun setupViews()
    protected abstract fun onViewReady()
    /**
     * Read from the binding root on first access and cached afterwards, so the first read needs a
     * live binding.
     */
    val globalContext = lazy { binding!!.root.context }
    /**
     * The first use throws unless the view's context is an Activity.
     */
    private val globalActivity: Lazy<Activity> = lazy { getHostContext() as Activity }
    /**
     * Works only when the host is a MainActivity.
     */
    private val mainActivityLazy = lazy { this.getHostActivity() as MainActivity }
    val lazyActivitySplash = lazy { this.getHostActivity() as SplashActivity }

    /**
     * Guards setupViews; it is reset only in onDestroy.
     */
    private var isInitialized: Boolean = false
    /**
     * Outlives onDestroyView, so the same view tree comes back when the fragment returns from the
     * back stack.
     */
    var cachedRootView: View? = null
    var binding: T? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Each fragment instance builds its own DIComponent when it is constructed.
     */
    val diComponent = DIComponent()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuse the view kept from an earlier creation instead of inflating again
        if (cachedRootView != null) {
            // The cached root may still be attached to an old container. It is removed from that
            // parent so the new container can add it.
            binding = DataBindingUtil.bind(cachedRootView!!)
            (cachedRootView?.parent as? ViewGroup)?.removeView(cachedRootView)
            return cachedRootView!!
        } else {
            // attachToParent is false because the fragment manager adds the returned view itself.
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            cachedRootView = binding!!.root
        }
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        isInitialized = false
        cachedRootView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws until onCreateView runs again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On the first view, both setupViews and onViewReady run. After a return from the back
        // stack, the cached view already holds its listeners, so only onViewReady runs.
        if (!isInitialized) {
            isInitialized = true
            setupViews()
        }
        onViewReady()
    }

    /**
     * With no loaded ad and a threshold of 3, a counter of 1 goes to 2 and then 3. The next call
     * resets it to 1 and requests a load. Once an ad exists, each show adds one. Exceptions are
     * logged and swallowed.
     */
    protected fun showInterstitialAd() {
        try {
            if (AnalyticsLogger.interstitialAd != null) {
                Log.d("showInterstitial", "show")
                diComponent.preferenceRepository.showInterstitialAd(
                    getMainActivity(),
                    InterstitialListener()
                )
                AdSizes.interstitialCounter += 1
            } else {
                // Load a new interstitial only once the counter reaches the threshold
                if (AdSizes.interstitialCounter >= AdSizes.interstitialThreshold) {
                    AdSizes.interstitialCounter = 1
                    diComponent.preferenceRepository.loadInterstitialAd(
                        getMainActivity(),
                        getMainActivity().getString(R.string.admob_all_interstitial_ids),
                        0,
                        diComponent.sharedRepository.isPremiumUser(),
                        diComponent.internetManager.isInternetAvailable(),
                        InterstitialLoadCallback()
                    )
                } else {
                    AdSizes.interstitialCounter += 1
                }
            }
        } catch (exception: Exception) {
            Log.d("AdsInformation", "" + exception.message)
        }
    }
    fun getHostContext(): Context {
        return globalContext.value
    }

    fun getHostActivity(): Activity {
        return globalActivity.value
    }

    fun getMainActivity(): MainActivity {
        return mainActivityLazy.value
    }
}
