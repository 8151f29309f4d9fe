package unnamed;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A step run once the screen is resumed: 6 leaves the alternate qibla selection (navigate up). */
public final class FragmentFactory implements Function0<Unit> {
    public final Fragment fragment;
    public final int tag;

    public FragmentFactory(Fragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Unit invoke() {
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
