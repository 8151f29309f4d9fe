/*
 * Tracks pending download tasks keyed by each caller's bs() value; release removes the caller's
 * task, marks it cancelled, then calls ivm and bs on the caller.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TaskRegistry {
    public static final ConcurrentHashMap pending = new ConcurrentHashMap();

    /**
     * The caller's ivm and bs are called even when it has no pending task.
     */
    public static synchronized void release(com.bykv.vk.openvk.uef.uef.uef.yo.yo caller) {
        DownloadTask task = (DownloadTask) pending.remove(caller.bs());
        if (task != null) {
            task.cancelled = true;
        }
        caller.ivm();
        caller.bs();
    }
}
