package com.cydevex.digital.direction.directionfinder.helper.base.fragment

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.cydevex.digital.direction.directionfinder.R
import kotlinx.coroutines.launch
import unnamed.BackCallback
import unnamed.Exceptions
import unnamed.HostActivity
import unnamed.NavRequest

abstract class BaseNavFragment : FragmentGeneral() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the toolbar up button reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        (activity as? HostActivity)?.onBackPressedDispatcher?.addBackCallback(BackCallback(true) {
            onBackPressed()
        }, viewLifecycleOwner)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button reports android.R.id.home. It is consumed here and never passed to
        // super.
        if (item.itemId == android.R.id.home) {
            onHomePressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

     /**
      * The action waits until the lifecycle is RESUMED and is cancelled if lifecycleScope ends
      * first.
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

    protected fun navigateTo(fromId: Int, @IdRes actionId: Int)  {
        lifecycleScope.launchWhenCreated {
            // Navigates only if fromId is still on top, so a repeated or late call does not
            // navigate twice.
            if (isAdded && fromId.isCurrentDestination()) {
                Exceptions.findNavController(this@BaseNavFragment)
                    .navigate(actionId, null)
            }
        }
    }

    protected fun popFrom(@IdRes destinationId: Int) {
        lifecycleScope.launchWhenCreated {
            if (isAdded && destinationId.isCurrentDestination()) {
                Exceptions.findNavController(this@BaseNavFragment).popBackStack()
            }
        }
    }

    protected fun navigateTo(navRequest: NavRequest) {
        lifecycleScope.launchWhenCreated {
            // Requests are honoured only while mainScreen is the current destination.
            if (isAdded && R.id.mainScreen.isCurrentDestination()) {
                Exceptions.findNavController(this@BaseNavFragment)
                    .navigate(navRequest.actionId, navRequest.args)
            }
        }
    }

    /**
     * False when the back stack has no current entry.
     */
    private fun Int.isCurrentDestination(): Boolean {
        return Exceptions.findNavController(this@BaseNavFragment)
            .backStack.currentEntry()?.destination?.destinationId == this
    }
}
