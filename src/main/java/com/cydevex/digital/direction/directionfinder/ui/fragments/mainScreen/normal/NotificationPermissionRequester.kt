/*
 * Suspends while OneSignal asks the user for notification permission; the result is ignored.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal

import com.onesignal.OneSignal

internal suspend fun requestNotificationPermission() {
    OneSignal.Notifications.requestPermission(false)
}
