package unnamed;

/**
 * Tag 6: the level meter's delayed step once location is on; it has nothing to do.
 */
public final class IndexedRunnable implements Runnable {
    public final int tag;

    public IndexedRunnable(int tag) {
        this.tag = tag;
    }

    @Override
    public void run() {
    }
}
