/*
 * Wraps an item_language binding as a RecyclerView holder, using its root as the item view and
 * keeping the binding for the adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a cell of item_language. */
public final class LanguageItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemLanguageBinding binding;

    public LanguageItemViewHolder(ItemLanguageBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
