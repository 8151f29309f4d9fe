/*
 * Base fragment that sends system back presses to onBackPressed and the toolbar home item to
 * onHomePressed. It also offers navigation helpers that wait until the fragment is at least
 * CREATED. Each helper acts only if the fragment is still added and the nav controller's current
 * destination matches the expected id.
 */
package com.cydevex.digital.direction.directionfinder.helper.base.fragment

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.digital.direction.directionfinder.R
import kotlinx.coroutines.launch
import unnamed.BackCallback

abstract class BaseNavFragment : FragmentGeneral() {

    private var backCallback: BackCallback? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // The previous callback is removed before a new one is added, so repeated resumes do not
        // stack callbacks. Each callback is tied to viewLifecycleOwner, so it is also dropped when
        // the view is destroyed.
        backCallback?.remove()
        val callback = BackCallback(true) {
            onBackPressed()
        }
        backCallback = callback
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the up button press; any other item goes to the superclass.
        if (item.itemId == android.R.id.home) {
            onHomePressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

     /**
      * Suspends until the lifecycle is at least RESUMED, then runs action once.
      */
     fun launchWhenResumed(action: () -> Unit) {
        lifecycleScope.launch {
            lifecycle.withResumed {
                action()
            }
        }
    }

    protected abstract fun onBackPressed()

    protected abstract fun onHomePressed()

    /**
     * The destination check turns a second tap into a no-op. After the first navigate the current
     * destination is navID, so a repeat call with the same fromFragID finds no match.
     */
    fun navigateTo(fromFragID: Int, @IdRes navID: Int)  {
        lifecycleScope.launchWhenCreated {
            if (isAdded && fromFragID.isCurrentDestination()) {
                NavHostFragment.findNavController(this@BaseNavFragment)
                    .navigate(navID, null)
            }
        }
    }

    fun popFrom(@IdRes destinationId: Int) {
        lifecycleScope.launchWhenCreated {
            if (isAdded && destinationId.isCurrentDestination()) {
                NavHostFragment.findNavController(this@BaseNavFragment).popBackStack()
            }
        }
    }

    /**
     * Navigates only while the current destination is R.id.mainScreen, whichever fragment calls
     * it.
     */
    fun navigateTo(navRequest: NavDirections) {
        lifecycleScope.launchWhenCreated {
            if (isAdded && R.id.mainScreen.isCurrentDestination()) {
                NavHostFragment.findNavController(this@BaseNavFragment)
                    .navigate(navRequest.actionId, navRequest.arguments)
            }
        }
    }

    /**
     * Returns false when the back stack has no current entry, since null never equals the receiver
     * id.
     */
    private fun Int.isCurrentDestination(): Boolean {
        return NavHostFragment.findNavController(this@BaseNavFragment)
            .currentBackStackEntry?.destination?.id == this
    }
}
