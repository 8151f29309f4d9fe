package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that also exposes its back-press callback registry.
 */
public interface OnBackPressedOwner extends LifecycleOwner {

    public abstract BackCallbackRegistry getOnBackPressedDispatcher();

}
