/*
 * Confirms that the user wants to leave the app, in a dialog whose window background is
 * transparent. Cancel pops the dialog only if it is still the current navigation destination. Exit
 * removes MainActivity's task and then ends the process.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.dialogueFragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.databinding.FragmentExitDialogBinding
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.activity.MainActivity
import kotlin.system.exitProcess

class ExitDialogFragment : DialogFragment() {
    private lateinit var binding: FragmentExitDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentExitDialogBinding.bind(
            inflater.inflate(R.layout.fragment_exit_dialog, container, false),
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Replaces the window's default background so only the inflated layout is drawn.
        dialog?.window?.apply { setBackgroundDrawable(Color.TRANSPARENT.toDrawable()) }
        with(binding) {
                btnExitDialogCancel.setSafeOnClickListener {
                    val popupStack = findNavController().currentDestination
                    // Guards against popping some other screen if the dialog is no longer the top
                    // destination, for example when a second click arrives after it was dismissed.
                    if (popupStack != null && popupStack.id == R.id.exitDialogFragment) {
                        findNavController().popBackStack()
                    }
                }
                btnExitDialogExit.setSafeOnClickListener {
                    (activity as MainActivity).finishAndRemoveTask()
                    // Ends the process at once, so the activity's later lifecycle callbacks are
                    // not guaranteed to run.
                    exitProcess(0)
                }

        }
    }
}
