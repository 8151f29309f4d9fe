package unnamed;

/** Told the position of the item picked in a list. */
public interface ItemSelectionListener {
    void onItemSelected(int position);
}
