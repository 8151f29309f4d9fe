/*
 * Gson TypeAdapterFactory that handles only java.sql.Timestamp, by wrapping Gson's own Date
 * adapter in a TimestampTypeAdapter. For any other type it returns null, which makes Gson move on
 * to its other factories.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapterFactory implements TypeAdapterFactory {

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        // Only an exact raw-type match counts; a subclass of Timestamp gets null.
        if (type.rawType == Timestamp.class) {
            gson.getClass();
            TypeAdapter dateAdapter = gson.getAdapter(new TypeToken<>(Date.class));
            return new TimestampTypeAdapter(dateAdapter);
        } else {
            return null;
        }
    }

}
