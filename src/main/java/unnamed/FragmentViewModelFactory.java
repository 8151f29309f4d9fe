/*
 * ViewModel factory that ignores the requested class and returns a new androidx.fragment.app.v
 * constructed with true.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class FragmentViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(Class cls) {
        return new androidx.fragment.app.v(true);
    }
}
