package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Diff of the list adapter's items (language rows, feature buttons): two items are the same
 * when they are equal; the mode only told the shared callbacks apart.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int mode;

    public ItemDiffCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
