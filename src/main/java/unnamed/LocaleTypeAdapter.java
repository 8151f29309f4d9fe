/*
 * Converts a Locale to and from a JSON string in the underscore form produced by Locale.toString,
 * mapping JSON null to null in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends JsonTypeAdapter {

    @Override
    public final void write(JsonOutput out, Object o) {
        Locale locale = (Locale) o;
        out.value((locale == null ? null: locale.toString()));
    }

    @Override
    public final Object read(JsonInput reader) {
        // The null token must be consumed with nextNull before returning, or the reader would stay
        // positioned on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            String token = reader.nextString();
            // Splits on underscores into at most three parts. For example, "en_US_POSIX" gives
            // language "en", country "US" and variant "POSIX".
            StringTokenizer tokenizer = new StringTokenizer(token, "_");
            String language = null;
            if (tokenizer.hasMoreElements()) {
                language = tokenizer.nextToken();
            }
            String country = null;
            if (tokenizer.hasMoreElements()) {
                country = tokenizer.nextToken();
            }
            String variant = null;
            if (tokenizer.hasMoreElements()) {
                variant = tokenizer.nextToken();
            }
            // A language alone, such as "fr", builds new Locale("fr").
            if (country == null && variant == null) {
                return new Locale(language);
            } else {
                // "en_US" builds the two-argument form and "ja_JP_JP" the three-argument form.
                // Tokens after the third are ignored. StringTokenizer skips empty tokens, so
                // "en__X" gives country "X".
                return variant==null ? new Locale(language, country)
                        : new Locale(language, country, variant);
            }
        }
    }
}
