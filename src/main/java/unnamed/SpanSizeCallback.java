/*
 * Sets the column span of each cell in a two-column selection grid. It reads the screen's current
 * compass list, picked by tag, and gives the ad cell (id -1) the whole row and every dial one
 * column.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.compassSelection.FragmentSelectionCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.compassSelection.FragmentSelectionCompassAb;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.DataModelCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.qiblaSelection.SelectionQiblaFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.qiblaSelection.SelectionQiblaFragmentAb;

import java.util.List;

/**
 * Span sizes of a selection grid of two columns: the ad cell (id -1) spans the whole row, a dial
 * one column. 0 is the compass selection, 1 its alternate screen, 2 the qibla selection, 3 its
 * alternate screen.
 */
public final class SpanSizeCallback extends GridLayoutManager.SpanSizeLookup {
    public final Object fragment;
    public final int tag;

    public SpanSizeCallback(Object fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public int getSpanSize(int position) {
        List<DataModelCompass> list;
        // Each tag casts fragment to a different screen class, so a tag that does not match the
        // object passed in throws ClassCastException.
        switch (tag) {
            case 0:
                list = (List<DataModelCompass>) ((FragmentSelectionCompass) fragment).compassList.getValue();
                break;
            case 1:
                list = (List<DataModelCompass>) ((FragmentSelectionCompassAb) fragment).compassList.getValue();
                break;
            case 2:
                list = (List<DataModelCompass>) ((SelectionQiblaFragment) fragment).compassList.getValue();
                break;
            case 3:
                list = (List<DataModelCompass>) ((SelectionQiblaFragmentAb) fragment).compassList.getValue();
                break;
            // An unknown tag gives every cell one column without reading any list.
            default:
                return 1;
        }
        // The list must be set and must cover position, since get runs unchecked. Example: for
        // [dial, dial, ad, dial] the rows are dial|dial, then ad alone, then dial.
        return list.get(position).getId() == -1 ? 2 : 1;
    }
}
