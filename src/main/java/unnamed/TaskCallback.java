/*
 * Receives the outcome of a task: the result on success, or the throwable on failure.
 */
package unnamed;

public interface TaskCallback {


    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
