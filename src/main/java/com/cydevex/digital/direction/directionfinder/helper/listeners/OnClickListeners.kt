/*
 * Wraps a click handler in SafeClickListener and installs it on the view, so callers attach click
 * handling through this View extension.
 */
package com.cydevex.digital.direction.directionfinder.helper.listeners

import android.view.View
import listeners.SafeClickListener

object OnClickListeners {
    var lastClickTime: Long = 0

    fun View.setSafeOnClickListener(onClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {
            onClick(it)
        }
        setOnClickListener(safeClickListener)
    }
}
