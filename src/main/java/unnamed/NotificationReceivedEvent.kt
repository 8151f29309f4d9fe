/*
 * Carries a received notification and its context, and records whether default handling was
 * prevented and whether the notification should be discarded. The no-argument `preventDefault` is
 * the same as passing `false`.
 */
package unnamed

import android.content.Context
import com.onesignal.debug.internal.logging.Logging

/**
 * An event fired which has an instance of a [ReceivedNotification].
 */
class NotificationReceivedEvent(
    override val context: Context,
    override val notification: ReceivedNotification,
) : NotificationEvent {

    var isPreventDefault = false
    var discard: Boolean = false

    override fun preventDefault() {
        this.preventDefault(false)
    }

    override fun preventDefault(discard: Boolean) {
        Logging.debug("NotificationReceivedEvent.preventDefault($discard)")

        // The display waiter is woken with `false` only when default handling was already
        // prevented and this call asks to discard.
        if (this.isPreventDefault && discard) {
            notification.displayWaiter.wake(false)
        }

        // Each call overwrites `discard`, so the latest call decides it.
        isPreventDefault = true
        this.discard = discard
    }
}
