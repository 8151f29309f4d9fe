/*
 * Finds one drawer language row's flag, name and card by id. It then tags the root view with this
 * binding so LanguageViewHolder and the adapter can use its fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of item_view_languages: one row of the drawer's language list. */
public final class ItemViewLanguagesBinding extends Binding {
    public final ImageView flagImage;
    public final TextView languageName;
    /**
     * The row's card, kept apart from root, so the adapter can style the row as a whole.
     */
    public final View card;

    public ItemViewLanguagesBinding(View root) {
        super(root, 0, null);
        flagImage = root.findViewById(R.id.flagImage);
        languageName = root.findViewById(R.id.languageName);
        card = root.findViewById(R.id.card);
        root.setTag(R.id.dataBinding, this);
    }
}
