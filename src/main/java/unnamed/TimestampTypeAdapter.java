/*
 * Gson adapter that turns Date values read by a delegate into java.sql.Timestamp. Timestamps are
 * written by passing them straight to the delegate, which accepts them because Timestamp extends
 * Date. FACTORY is the shared factory instance.
 */
package unnamed;

import com.google.gson.stream.MalformedJsonException;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends TypeAdapter {
    public static final TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();
    public final TypeAdapter delegate;

    public TimestampTypeAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonInput input) throws MalformedJsonException, MalformedURLException, UnknownHostException {
        Date date = (Date) this.delegate.read(input);
        // A null date yields null. Only getTime's milliseconds carry over, so a date with getTime
        // 1000 becomes Timestamp(1000).
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(JsonOutput output, Object obj) {
        Timestamp timestamp = (Timestamp) obj;
        this.delegate.write(output, timestamp);
    }
}
