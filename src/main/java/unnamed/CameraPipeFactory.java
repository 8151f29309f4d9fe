/*
 * Builds a CameraPipeHandle from a PipeConfig. Metadata and a Graph, whose thread provider comes
 * from the config's thread settings, are created inside a trace section that closes even if
 * construction throws.
 */
package unnamed;

import android.os.Trace;

import androidx.annotation.NonNull;

public abstract class CameraPipeFactory {
    public static final AtomicCounter defaultValue = CompassMathUtils.atomicOf(0);

    public static CameraPipeHandle createCameraPipe(@NonNull PipeConfig config) {
        Graph graph;
        try {
            Trace.beginSection("CameraPipe");
            Metadata metadata = new Metadata(config, 15);
            graph = new Graph(metadata, new ThreadsProvider(config.threadConfig));
        } finally {
            Trace.endSection();
        }
        return new CameraPipeHandle(graph);
    }
}
