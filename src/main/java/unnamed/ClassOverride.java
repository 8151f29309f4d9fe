/*
 * Runtime-retained annotation whose with element names a class; when it is left out, the value is
 * KSerializer.class itself.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlinx.serialization.KSerializer;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface ClassOverride {
    public abstract Class<? extends Object> with() default KSerializer.class;
}
