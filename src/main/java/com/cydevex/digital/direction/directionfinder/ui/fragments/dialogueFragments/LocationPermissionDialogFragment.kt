/*
 * Asks the user about location permission and passes the answer back through navigation saved
 * state. Each button dismisses the dialog and then writes a Boolean under "permission_dialog" into
 * the current back stack entry's savedStateHandle. OK writes true and Cancel writes false.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.dialogueFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.cydevex.digital.direction.directionfinder.databinding.LocationPermissionDialogBinding
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener

class LocationPermissionDialogFragment : DialogFragment() {
/**
 * Assigned in onCreateView; reading it earlier throws.
 */
private lateinit var binding: LocationPermissionDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LocationPermissionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            btnPermissionDialogCancel.setSafeOnClickListener {
                dismiss()
                // The result goes to whichever entry the controller reports as current after
                // dismiss(); nothing is written if there is none.
                findNavController().currentBackStackEntry?.savedStateHandle?.set(
                    "permission_dialog",
                    false
                )
            }
            btnPermissionDialogOk.setSafeOnClickListener {
                dismiss()
                // Same key as Cancel, so an observer tells the choices apart only by the Boolean
                // value.
                findNavController().currentBackStackEntry?.savedStateHandle?.set(
                    "permission_dialog",
                    true
                )
            }
        }
    }

}
