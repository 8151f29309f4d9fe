package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Receives the pager together with its old and new adapter when the adapter changes.
 */
public interface AdapterChangeListener {
	void onAdapterChanged(PagerLayout viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
