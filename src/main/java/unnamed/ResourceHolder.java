/*
 * Holds a key and options, each checked with requireNonNull at construction, together with a
 * request list that is always the shared immutable empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ResourceHolder {
    public final DigestWritable key;
    public final List pendingRequests;
    public final ResourceFetcher options;

    public ResourceHolder(DigestWritable key, ResourceFetcher options) {
        List list = Collections.EMPTY_LIST;
        ObjectsEquality.requireNonNull(key, "Argument must not be null");
        this.key = key;
        ObjectsEquality.requireNonNull(list, "Argument must not be null");
        this.pendingRequests = list;
        ObjectsEquality.requireNonNull(options, "Argument must not be null");
        this.options = options;
    }
}
