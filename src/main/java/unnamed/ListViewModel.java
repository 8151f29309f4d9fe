/*
 * ViewModel owning an ObjectList of items, emptied when the model is cleared.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ListViewModel extends ViewModel {

    public static final Marker SENTINEL = new Marker();
    public final ObjectList items = new ObjectList(0);

    @Override
    public final void onCleared() {
        super.onCleared();
        ObjectList items = this.items;
        // A non-empty list goes to ErrorHelper.fail and returns before the reset below.
        if (items.size() > 0) {
            items.get(0).getClass();
            ErrorHelper.fail();
            return;
        }
        int count = items.count;
        Object[] elements = items.elements;
        int i;
        // Slots are nulled up to count, then count and modified are reset.
        for (i = 0; i < count; i++) {
            elements[i] = null;
        }
        items.count = 0;
        items.modified = false;
    }
}
