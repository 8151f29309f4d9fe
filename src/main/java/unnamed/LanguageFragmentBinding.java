package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of fragment_language: the language list opened from the drawer. */
public final class LanguageFragmentBinding extends Binding {
    public final RecyclerView languageRecycler;

    public LanguageFragmentBinding(View root) {
        super(root, 0, null);
        languageRecycler = root.findViewById(R.id.languageRecycler);
        root.setTag(R.id.dataBinding, this);
    }
}
