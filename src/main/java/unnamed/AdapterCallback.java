package unnamed;

/** Told which row of a MultiTypeListAdapter was tapped. */
public interface AdapterCallback {
    void onItemClick(int position);
}
