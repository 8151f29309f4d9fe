/*
 * Joins DataSource with AutoCloseable, so implementations can be used in try-with-resources.
 */
package unnamed;

public interface ResourceStream extends DataSource, AutoCloseable {
}
