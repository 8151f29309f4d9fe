/*
 * Declares the queries and hooks a host must supply; only setCallback and asHost have default
 * bodies.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public interface LayoutHost extends HostBase {
    Set getEntries();

    String getName();

    Set getKeys();

    List getChildrenAt(int i);

    List getItemsAt(int i);

    Set getIds();

    Rect getBounds();

    Object getTag();

    void execute(Executor executor, HostCallback callback);

    boolean isEnabled();

    boolean isVisible();

    HostOwner getOwner();

    default void setCallback(RootQualifiers cancelReason) {
        // Writes the static Executors2.callback, so one value is shared by all hosts rather than
        // kept per instance; null is rejected.
        cancelReason.getClass();
        Executors2.callback = cancelReason;
    }

    void setListener(HostListener listener);

    default LayoutHost asHost() {
        return this;
    }
}
