/*
 * A callback that receives an updated LinkedHashSet, whose iteration order is insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;

public interface LinkedSetCallback
{
    void onSetUpdated(LinkedHashSet set);
}
