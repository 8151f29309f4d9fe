package unnamed;

/**
 * Runs or cancels background services and keeps a job-reschedule flag.
 */
public interface BackgroundServiceHandler {
    boolean cancelRunBackgroundServices();
    boolean getNeedsJobReschedule();
    Object runBackgroundServices(Continuation2<? super Unit> continuation);

    void setNeedsJobReschedule(boolean needsJobReschedule);


}
