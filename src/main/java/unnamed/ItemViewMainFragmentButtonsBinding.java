/*
 * Finds one home feature button's card, logo and label by id. It then tags the root view with this
 * binding, which FeatureButtonViewHolder keeps for the adapter.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;

/**
 * Binding of layout item_view_main_fragment_buttons: one home feature button.
 */
public final class ItemViewMainFragmentButtonsBinding extends Binding {
    /**
     * A MaterialCardView, so callers can set its card properties, not just plain view ones.
     */
    public final com.google.android.material.card.MaterialCardView card;
    public final android.widget.ImageView logoImage;
    public final android.widget.TextView buttonText;

    public ItemViewMainFragmentButtonsBinding(View root) {
        super(root, 0, null);
        card = root.findViewById(R.id.card);
        logoImage = root.findViewById(R.id.logoImage);
        buttonText = root.findViewById(R.id.buttonText);
        root.setTag(R.id.dataBinding, this);
    }
}
