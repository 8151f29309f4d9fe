/*
 * Adapts a Guava ListenableFuture to ForwardingFutureBase. Each listener, cancel, get, status and
 * toString call goes straight to the wrapped future, so results, blocking and exceptions are those
 * of that future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureAdapter extends ForwardingFutureBase<Object> {
    public final ListenableFuture<Object> future;

    public ListenableFutureAdapter(ListenableFuture<Object> listenableFuture) {
        // A null future is rejected at construction with a NullPointerException, so the delegating
        // methods never see a null field.
        listenableFuture.getClass();
        this.future = listenableFuture;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.future.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Throws TimeoutException if the wrapped future is not done within the given time.
        return this.future.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public String toString() {
        return this.future.toString();
    }
}
