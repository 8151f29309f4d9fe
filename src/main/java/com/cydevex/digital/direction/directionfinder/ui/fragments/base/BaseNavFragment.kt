/*
 * Base class for navigation-graph fragments that makes navigation, back presses and Up clicks
 * depend on the fragment's state. Each navigate or pop request waits until the fragment is
 * resumed. It then runs only if the controller's current destination is still the one the caller
 * named, so requests made from a screen the user has already left are dropped. Subclasses supply
 * navigateUp for the toolbar Up button and onBackPressed for the system back button. onResume
 * re-registers the back handling each time.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.base

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

abstract class BaseNavFragment : Fragment() {
    fun navigateTo(@IdRes destinationId: Int, @IdRes navigationId: Int) {
        // Deferred until RESUMED; the destination check runs at that later moment, not when
        // navigateTo is called.
        lifecycleScope.launchWhenResumed {
            if (isAdded && isCurrentDestination(destinationId)) {
                findNavController().navigate(navigationId)
            }
        }
    }

    private fun Fragment.isCurrentDestination(destinationId: Int): Boolean = findNavController().currentDestination?.id == destinationId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the android.R.id.home (Up) click.
        setHasOptionsMenu(true)
    }

    fun navigateTo(@IdRes destinationId: Int, action: NavDirections) {
        lifecycleScope.launchWhenResumed {
            if (isAdded && isCurrentDestination(destinationId)) {
                findNavController().navigate(action.actionId, action.arguments)
            }
        }
    }

    fun popFrom(@IdRes destination: Int) {
        lifecycleScope.launchWhenResumed {
            if (isAdded && isCurrentDestination(destination)) {
                findNavController().popBackStack()
            }
        }
    }

    abstract fun navigateUp()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                navigateUp()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing the previous callback first keeps repeated resumes from stacking several
        // handlers.
        backCallback?.remove()
        val newBackCallback =
            (context as FragmentActivity).onBackPressedDispatcher.addCallback(this) {
                onBackPressed()
                // One-shot: after one back press the handler removes itself, and later presses
                // pass to other handlers until the next onResume.
                remove()
            }
        backCallback = newBackCallback
    }

    fun launchWhenResumed(pendingAction: () -> Unit) {
        lifecycleScope.launch {
            // Runs pendingAction once the lifecycle reaches RESUMED; if the fragment is destroyed
            // first, the coroutine is cancelled and the action never runs.
            lifecycle.withResumed {
                pendingAction()
            }
        }
    }

    private var backCallback: OnBackPressedCallback? = null
    abstract fun onBackPressed()
}
