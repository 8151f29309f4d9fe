/*
 * One-argument Kotlin function from any object to any object.
 */
package unnamed;

public interface ValueTransform extends kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object value);
}
