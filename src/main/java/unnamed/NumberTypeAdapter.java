package unnamed;

import com.google.gson.stream.JsonToken;

public class NumberTypeAdapter extends BaseTypeAdapter {
    @Override
    public final Object read(JsonInputReader jsonReader) {
        // The JSON null is consumed so the reader moves past it, and null is returned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else {
            return jsonReader.nextValue();
        }
    }

    @Override
    public final void write(JsonOutputWriter jsonWriter, Object value) {
        Number number = (Number)value;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // The number's own text form is written. For example, a BigDecimal 1.50 is written as
            // 1.50.
            jsonWriter.numberValue(number.toString());
        }
    }
}
