/*
 * A single task whose start may throw any checked exception.
 */
package unnamed;

public interface ThrowingTask {
    void start() throws Exception;
}
