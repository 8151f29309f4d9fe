/*
 * Merges the second map into the first and returns the map that received the entries. That may be
 * a new object from j() when the first map's a flag is false, so callers must use the return
 * value.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.MapFieldLite;

import java.util.AbstractMap;

public final class MapMerger {
    public static MapFieldLite mergeMaps(Object obj, Object obj2) {
        MapFieldLite mapFieldLite = (MapFieldLite) obj;
        AbstractMap mapFieldLite2 = (MapFieldLite) obj2;
        if (!mapFieldLite2.isEmpty()) {
            if (!mapFieldLite.a) {
                mapFieldLite = mapFieldLite.j();
            }
            mapFieldLite.i();
            if (!mapFieldLite2.isEmpty()) {
                mapFieldLite.putAll(mapFieldLite2);
            }
        }
        return mapFieldLite;
    }
}
