/*
 * Adapts an AsyncFunction to AbstractTransformFuture. transform applies the function to the input
 * and returns the ListenableFuture it yields. setResult then passes that future to setFuture
 * rather than storing it as a plain value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class AsyncTransformFuture extends AbstractTransformFuture {
    public AsyncTransformFuture(ListenableFuture future, Object function) {
        super(future, function);
    }

    @Override
    public final Object transform(Object function, Object input) throws IOException, ExecutionException{
        // The function must be an AsyncFunction, or the cast throws ClassCastException.
        ListenableFuture output = ((AsyncFunction) function).apply(input);
        // A null result from apply is checked here, and the function is put into the message's %s
        // placeholder.
        Preconditions.checkNotNullWithMessage(
                output,
                "AsyncFunction.apply returned null instead of a Future. "
                        + "Did you mean to return immediateFuture(null)? %s",
                function);
        return output;
    }

    @Override
    public final void setResult(Object result) {
        // The result here is the future returned by transform, which is why the cast to
        // ListenableFuture holds.
        this.setFuture((ListenableFuture) result);
    }
}
