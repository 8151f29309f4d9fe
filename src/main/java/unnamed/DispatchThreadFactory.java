package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final AtomicInteger threadCounter;
    public final String threadNamePrefix;

    public final Thread newThread(final Runnable runnable) {
        final Thread thread = this.delegate.newThread(runnable);
        // Wraps whatever handler the default factory already set. This happens outside the try, so
        // it is not covered by the catch.
        thread.setUncaughtExceptionHandler(new DelegatingExceptionHandler(thread.getUncaughtExceptionHandler()));
        try {
            // Daemon threads do not keep the JVM alive.
            thread.setDaemon(true);
            // The shared atomic counter gives unique names: okhttp-dispatch-1, -2 and so on.
            thread.setName(threadNamePrefix + '-' + threadCounter.incrementAndGet());
            thread.setContextClassLoader(null);
            return thread;
        } catch (SecurityException e) {
            return thread;
        }

    }

    public DispatchThreadFactory() {
        ThreadFactory factory = Executors.defaultThreadFactory();
        this.delegate = factory;
        this.threadCounter = new AtomicInteger();
        this.threadNamePrefix = "okhttp-dispatch";
    }
}
