package unnamed;

/**
 * createTask hands back a Disposable for the task it schedules after delay.
 */
public interface DelayedTaskScheduler {
    Disposable createTask(long delay, Task task, TaskContext context);
    void onEvent(long delay, PendingContinuation continuation);
}
