/*
 * Wraps an item_view_languages binding as a RecyclerView holder, using its root as the item view
 * and keeping the binding for the adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a row of item_view_languages. */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewLanguagesBinding binding;

    public LanguageViewHolder(ItemViewLanguagesBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
