/*
 * Passes a value to the wrapped observer only while the event's pending flag is set, and clears
 * that flag atomically, so each pending value is delivered once.
 */
package com.cydevex.digital.direction.directionfinder.helper.observers

import androidx.lifecycle.Observer

internal class SingleLiveEventObserver(
    private val liveEvent: SingleLiveEvent<Any?>,
    private val observer: Observer<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (liveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
