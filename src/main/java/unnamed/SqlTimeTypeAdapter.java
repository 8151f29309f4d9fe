/*
 * Converts java.sql.Time to and from JSON strings through one shared 12-hour SimpleDateFormat with
 * an AM/PM marker, and maps JSON null to null in both directions. FACTORY supplies this adapter
 * only for the Time type.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeTypeAdapter extends TypeAdapter {
  public static final TypeAdapterFactory FACTORY =
      new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
          // Any other raw type, including a subclass of Time, gets null from this factory.
          return typeToken.rawType == Time.class ? new SqlTimeTypeAdapter() : null;
        }
      };
  public final SimpleDateFormat timeFormat;

  private SqlTimeTypeAdapter() {
    this.timeFormat = new SimpleDateFormat("hh:mm:ss a");
  }

  @Override
  public Object read(JsonReader jsonReader) {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    } else {
      String str = jsonReader.nextString();

      // SimpleDateFormat is not thread-safe, so both parsing and formatting lock this adapter.
      synchronized (this) {
        TimeZone timeZone = this.timeFormat.getTimeZone();
        try {
          Date date = this.timeFormat.parse(str);
          return new Time(date.getTime());
        } catch (ParseException e) {
          throw new JsonSyntaxException(
              "Failed parsing '"
                  + str
                  + "' as SQL Time; at path "
                  + jsonReader.getPath(true),
              e);
        } finally {
          // The time zone read before parsing is put back whether parse succeeds or throws.
          this.timeFormat.setTimeZone(timeZone);
        }
      }
    }
  }

  @Override
  public void write(JsonWriter jsonWriter, Object obj) {
    Time time = (Time) obj;
    if (time == null) {
      jsonWriter.nullValue();
    } else {
      String format;
      synchronized (this) {
        // For example, 14:05:09 formats as 02:05:09 PM in an English locale.
        format = this.timeFormat.format(time);
      }

      jsonWriter.value(format);
    }
  }
}
