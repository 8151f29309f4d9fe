/*
 * Shows a dialog inflated from fragment_no_compass_dialog whose exit button closes it.
 * onCreateView inflates the layout and keeps its binding, and onViewCreated then reads that
 * binding with !!, so that order must hold.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.dialogueFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import v5.FragmentNoCompassDialogBinding

class NoCompassDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView and never cleared in this class.
     */
    private var binding: FragmentNoCompassDialogBinding? = null


    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?,
    ): View {
        return FragmentNoCompassDialogBinding.bind(
            layoutInflater.inflate(R.layout.fragment_no_compass_dialog, container, false)
        ).also {
            binding = it
        }.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A transparent window background lets the layout's own shape show, and the !! throws if
        // the fragment has no dialog window.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)


        binding!!.btnExitDialogExit.setSafeOnClickListener {

            dismiss()


        }


    }


}
