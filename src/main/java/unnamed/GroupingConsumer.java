/*
 * Groups incoming entries into a two-level index: groups maps each key to a map, and that map
 * sends each category to a list of entries. Missing maps and lists are taken from pools. All four
 * fields must be set before accept is called.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class GroupingConsumer implements Consumer {
    public MapPool firstIndex;
    public Map groups;
    public MapPool secondIndex;
    public Pools pools;

    @Override
    public final void accept(Object obj) {
        firstIndex.getClass();
        Entry entry = (Entry) obj;
        Key key = entry.getKey();
        // The first entry for a key creates its inner map, and later entries with that key reuse
        // it. The same holds for the category lists one level down.
        Map group = (Map) groups.get(key);
        if (group == null) {
            group = (Map) pools.maps.acquire();
            groups.put(key, group);
        }
        secondIndex.getClass();
        Category category = entry.getGroup();
        List subgroup = (List) group.get(category);
        if (subgroup == null) {
            subgroup = (List) pools.lists.acquire();
            group.put(category, subgroup);
        }
        subgroup.add(obj);
    }

}
