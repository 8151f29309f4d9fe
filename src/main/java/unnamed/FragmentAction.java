package unnamed;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A step run once the screen is resumed: 0 leaves the screen (navigate up). */
public final class FragmentAction implements Function0<Unit> {
    public final Fragment fragment;
    public final int tag;

    public FragmentAction(Fragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Unit invoke() {
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
