package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.activity.OnBackPressedDispatcher;

/**
 * A lifecycle owner that also exposes its back-press callback registry.
 */
public interface OnBackPressedOwner extends LifecycleOwner {

    public abstract OnBackPressedDispatcher getOnBackPressedDispatcher();

}
