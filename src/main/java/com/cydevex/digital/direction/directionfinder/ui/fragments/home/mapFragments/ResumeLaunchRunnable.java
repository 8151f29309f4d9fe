/*
 * Defers one of two fragment start-up coroutines until the fragment is resumed, choosing which one
 * by the index given at construction.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments;

import androidx.lifecycle.LifecycleOwnerKt;

import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

public final class ResumeLaunchRunnable implements Runnable
{
    /**
     * 0 selects LocationFragment and any other value selects MapFragment. The stored fragment must
     * match, or the cast in run throws ClassCastException.
     */
    public final int index;

    public final BaseFragment fragment;

    public ResumeLaunchRunnable(final BaseFragment fragment,
                                final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int index = this.index;
        final BaseFragment base = this.fragment;
        switch (index) {
            default: {
                final MapFragment mapFragment = (MapFragment) base;
                // launchWhenResumed starts the block only once the lifecycle reaches RESUMED, and
                // suspends it while the fragment is below that state.
                LifecycleOwnerKt.getLifecycleScope(mapFragment).launchWhenResumed(new MapFragment$initialization$1$1(mapFragment, null));
                return;
            }
            case 0: {
                final LocationFragment locationFragment = (LocationFragment) base;
                LifecycleOwnerKt.getLifecycleScope(locationFragment).launchWhenResumed(new LocationFragment$onViewCreatedEverytime$1$1(locationFragment, null));
            }
        }
    }
}
