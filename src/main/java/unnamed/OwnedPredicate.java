/*
 * Predicate over TrackedItem values that returns true when the item's entry key is not a key in
 * the owner's pinnedByOwner map; both kinds run the same test.
 */
package unnamed;

public final class OwnedPredicate implements ValueTransform {


    public final ItemStore owner;

    public final int kind;

    @Override
    public final Object invoke(Object item) {
        boolean resultValue;
        int k = kind;
        ItemStore txn = owner;
        // Any other item type fails here with ClassCastException.
        TrackedItem typedItem = (TrackedItem) item;
        switch (k) {
            case 0:
                resultValue = txn.pinnedByOwner.containsKey(typedItem.entry.key);
                break;
            default:
                resultValue = txn.pinnedByOwner.containsKey(typedItem.entry.key);
                break;
        }

        return !resultValue;
    }

    public OwnedPredicate(ItemStore itemStore, int type) {
        kind = type;
        owner = itemStore;
    }

}
