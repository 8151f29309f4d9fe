package unnamed

import androidx.activity.OnBackPressedCallback

/** A back callback that runs the given action. */
class BackCallback(enabled: Boolean, private val action: () -> Unit) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        action()
    }
}
