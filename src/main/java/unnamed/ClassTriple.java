/*
 * Immutable holder tying a data class and a resource class to a Glide ResourceTranscoder; with no
 * equals override, equality stays Object identity.
 */
package unnamed;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class ClassTriple {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceTranscoder transform;

    public ClassTriple(Class dataClass, Class resourceClass, ResourceTranscoder transform) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transform = transform;
    }
}
