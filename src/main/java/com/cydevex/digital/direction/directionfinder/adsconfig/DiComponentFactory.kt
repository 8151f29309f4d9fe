/*
 * Returns a new SharedPrefsUtils each time it is called as a function.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig

import prefs.SharedPrefsUtils

internal object DiComponentFactory : () -> SharedPrefsUtils {
    override fun invoke(): SharedPrefsUtils = SharedPrefsUtils()
}
