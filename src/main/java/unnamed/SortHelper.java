/*
 * Sorts a list into natural order, skipping the call when it holds fewer than two elements.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class SortHelper extends CollectionsHelper {
    public static void sortIfNeeded(List list) {
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }
}
