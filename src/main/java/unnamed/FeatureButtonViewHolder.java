/*
 * Wraps a feature-button binding as a RecyclerView holder. The binding's root is the item view,
 * and the binding is kept so the adapter can reach the card, logo and text.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a home feature button. */
public final class FeatureButtonViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewMainFragmentButtonsBinding binding;

    public FeatureButtonViewHolder(ItemViewMainFragmentButtonsBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
