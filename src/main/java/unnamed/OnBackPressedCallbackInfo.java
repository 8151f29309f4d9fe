package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * A back-press callback paired with its lifecycle owner.
 */
public final class OnBackPressedCallbackInfo {
    public final OnBackPressedCallback callback;
    public final LifecycleOwner owner;

    public OnBackPressedCallbackInfo(OnBackPressedCallback callback, LifecycleOwner owner) {
        this.callback = callback;
        this.owner = owner;
    }

    /**
     * The callback is compared through Intrinsics.areEqual, but the owner through its own equals, so
     * owner must not be null.
     */
    @Override
    public final boolean equals(Object o) {
        return this == o
                || (o instanceof OnBackPressedCallbackInfo
                && Intrinsics.areEqual(this.callback, ((OnBackPressedCallbackInfo) o).callback)
                && this.owner.equals(((OnBackPressedCallbackInfo) o).owner));
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if either field is null.
        int result = this.callback.hashCode();
        result = 31 * result + this.owner.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
