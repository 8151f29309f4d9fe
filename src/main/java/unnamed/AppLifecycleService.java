package unnamed;

import android.app.Activity;
import android.content.Context;

import com.onesignal.core.internal.application.AppEntryAction;

/**
 * Handlers are added and removed in pairs for both application and activity lifecycles.
 */
public interface AppLifecycleService {
    void addApplicationLifecycleHandler(ApplicationLifecycleHandler handler);

    void removeApplicationLifecycleHandler(ApplicationLifecycleHandler handler);

    void addActivityLifecycleHandler(ActivityListener handler);

    void removeActivityLifecycleHandler(ActivityListener handler);

    boolean isInForeground();

    void setEntryState(AppEntryAction action);

    AppEntryAction getEntryState();

    Context getAppContext();

    Activity getCurrent();

    /**
     * Both waits report a Boolean result through the given continuation.
     */
    Object waitUntilActivityReady(SuspendCallback<? super Boolean> callback);

    Object waitUntilSystemConditionsAvailable(SuspendCallback<? super Boolean> callback);
}
