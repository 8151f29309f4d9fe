/*
 * Presents the no-internet dialog from fragment_no_internet_dialog, which its exit button
 * dismisses. onViewCreated uses the binding created in onCreateView, so the view must exist before
 * the listener is attached.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.dialogueFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import v5.FragmentNoInternetDialogBinding

class NoInternetDialogFragment : DialogFragment(){
    /**
     * Holds the view binding, which stays set after the view is destroyed because nothing here
     * resets it.
     */
    private var binding: FragmentNoInternetDialogBinding? = null


    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?,
    ): View {
        return FragmentNoInternetDialogBinding.bind(
            layoutInflater.inflate(R.layout.fragment_no_internet_dialog, container, false)
        ).also {
            binding = it
        }.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The window background is made transparent so only the layout draws, and the !! fails
        // when the fragment is not shown as a dialog.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        binding!!.btnExitDialogExit.setSafeOnClickListener {

            dismiss()


        }


    }


}
