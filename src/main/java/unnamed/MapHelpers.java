package unnamed;

import java.util.HashMap;

/**
 * Outlined map helper of the layout id table.
 */
public final class MapHelpers {
    public static void putPair(int firstId, HashMap map, String firstKey, int secondId, String secondKey) {
        map.put(firstKey, firstId);
        map.put(secondKey, secondId);
    }
}
