/*
 * Finds one start-up language grid cell's flag, name and container by id. It then tags the root
 * view with this binding so LanguageItemViewHolder and the adapter can use its fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of item_language: one cell of the start-up language grid. */
public final class ItemLanguageBinding extends Binding {
    public final ImageView flagImage;
    public final TextView languageName;
    public final View container;

    public ItemLanguageBinding(View root) {
        super(root, 0, null);
        flagImage = root.findViewById(R.id.flagImage);
        languageName = root.findViewById(R.id.languageName);
        // The outer view of the cell, separate from root, which the adapter can style to mark a
        // selection.
        container = root.findViewById(R.id.container);
        root.setTag(R.id.dataBinding, this);
    }
}
