/*
 * Adapts a ThreadPoolExecutor to ExecutorService plus AutoCloseable so it can be used in
 * try-with-resources. Every service method forwards unchanged to the wrapped executor, and close
 * shuts the executor down and blocks until it has terminated.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CloseableExecutor implements ExecutorService, AutoCloseable {

    public static volatile int instanceCount = 0;

    public final ThreadPoolExecutor executor;

    public CloseableExecutor(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }

    @Override
    public final void close() {
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        ExecutorService executorService = executor;
        boolean isTerminated = executorService.isTerminated();

        // If the executor has not yet terminated, calls shutdown so queued tasks still run, then
        // waits in one-day slices until termination, so close can block for as long as any task
        // keeps running.
        if (!isTerminated) {
            shutdown();
            boolean interrupted = false;
            while (!isTerminated) {
                try {
                    TimeUnit unit = TimeUnit.DAYS;
                    isTerminated = executorService.awaitTermination(1L, unit);
                } catch (InterruptedException e) {
                    // The first interrupt escalates to shutdownNow, which cancels queued work and
                    // interrupts running tasks; later interrupts are swallowed and the wait
                    // continues.
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // The interrupt was swallowed during the wait, so the thread's interrupt flag is set
            // again afterwards for callers to see.
            if (interrupted) {
                Thread thread = Thread.currentThread();
                thread.interrupt();
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
         executor.execute(command);
    }

    @Override
    public final List invokeAll(Collection tasks) throws InterruptedException {
        return executor.invokeAll(tasks);
    }

    @Override
    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return executor.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return executor.invokeAny(tasks);
    }

    @Override
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(tasks, timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public final void shutdown() {
        executor.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return executor.shutdownNow();
    }

    @Override
    public final Future submit(Runnable task) {
        return executor.submit(task);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return executor.submit(task, result);
    }

    @Override
    public final Future submit(Callable task) {
        return executor.submit(task);
    }

    @Override
    public final String toString() {
        String str = executor.toString();
        return str;
    }
}
