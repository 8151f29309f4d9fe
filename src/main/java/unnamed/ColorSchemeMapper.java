/*
 * Applies one of many unrelated conversions to an untyped input, picked by the selector fixed at
 * construction. The conversions are colors from a DynamicScheme, a response-code membership test,
 * hex-to-bytes decoding, building an EntryRecord from an Entry, formatting a key with joined
 * values, and integer or null to string. The input must have the type the chosen case casts to, or
 * a ClassCastException is thrown.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

import okhttp3.Response;

public final class ColorSchemeMapper implements Function {
  public final int selector;

  public ColorSchemeMapper(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object apply(Object input) {
    int s = this.selector;
    String result = null;
    // Cases 0 to 20 each cast the input to DynamicScheme and return the result of one
    // MaterialDynamicColors method.
    switch (s) {
      case 0: return MaterialDynamicColors.Y0((DynamicScheme) input);
      case 1: return MaterialDynamicColors.E((DynamicScheme) input);
      case 2: return MaterialDynamicColors.T0((DynamicScheme) input);
      case 3: return MaterialDynamicColors.v1((DynamicScheme) input);
      case 4: return MaterialDynamicColors.Q0((DynamicScheme) input);
      case 5: return MaterialDynamicColors.X((DynamicScheme) input);
      case 6: return MaterialDynamicColors.B1((DynamicScheme) input);
      case 7: return MaterialDynamicColors.R((DynamicScheme) input);
      case 8: return MaterialDynamicColors.u0((DynamicScheme) input);
      case 9: return MaterialDynamicColors.w0((DynamicScheme) input);
      case 10: return MaterialDynamicColors.K((DynamicScheme) input);
      case 11: return MaterialDynamicColors.Y1((DynamicScheme) input);
      case 12: return MaterialDynamicColors.O((DynamicScheme) input);
      case 13: return MaterialDynamicColors.d((DynamicScheme) input);
      case 14: return MaterialDynamicColors.J((DynamicScheme) input);
      case 15: return MaterialDynamicColors.S0((DynamicScheme) input);
      case 16: return MaterialDynamicColors.X0((DynamicScheme) input);
      case 17: return MaterialDynamicColors.q0((DynamicScheme) input);
      case 18: return MaterialDynamicColors.i0((DynamicScheme) input);
      case 19: return MaterialDynamicColors.W1((DynamicScheme) input);
      case 20: return MaterialDynamicColors.P1((DynamicScheme) input);

      // Booleans
      case 21:
        // Returns a boxed Boolean that is true when the response's status code is in
        // HttpCodeFilter.CODES.
        return HttpCodeFilter.CODES.contains(((Response) input).code());

      // byte[]
      case 22: {
        // HexCodec.decodeHex fills a 16-byte buffer from the string, passing a length of 32, twice
        // the byte count. Case 23 does the same with 8 bytes and 16.
        byte[] buffer = new byte[16];
        HexCodec.decodeHex((String) input, 32, buffer);
        return buffer;
      }

      case 23: {
        byte[] buffer = new byte[8];
        HexCodec.decodeHex((String) input, 16, buffer);
        return buffer;
      }

      case 24: {
        Entry source = (Entry) input;
        boolean useDynamic = source instanceof ExtendedEntry;
        AttributeEntry[] attrs;

        // ExtendedEntry sources read their attributes through
        // CompassMathUtils.extendedAttributesOf, and AttributeArrayFiller copies them into an
        // array from index 0. An empty map reuses EMPTY_ATTRIBUTES instead of allocating a new
        // array.
        if (useDynamic) {
          ExtendedAttributes map = CompassMathUtils.extendedAttributesOf(source);
          if (map.isEmpty()) {
            attrs = CompassMathUtils.EMPTY_ATTRIBUTES;
          } else {
            attrs = new AttributeEntry[map.size()];
            map.forEach(new AttributeArrayFiller(attrs, 0));
          }
        } else {
          attrs = AttributeEntry.fromAttributes(source.getAttributes());
        }

        int dropped = useDynamic
                ? CompassMathUtils.extendedAttributesOf(source).size()
                : source.getAttributes().size();
        // The source is converted only when present; a missing one is passed to the record as
        // null.
        SourceInfo merged = source.getSource() == null
                ? null : CollectionUtils.toSourceInfo(source.getSource());
        EntryContext ctx = source.getContext();
        long startNs = source.getStartNanos();
        long endNs = source.getEndNanos();
        EntryKind kind = EntryRecord.kindOf(source.getKind());
        byte[] nameBytes = SerializationUtil.toUtf8Bytes(source.getName());
        // Subtracts the size held in dropped from the total attribute count, so a total of 10 and
        // a size of 7 give 3.
        int droppedCount = source.getTotalAttributeCount() - dropped;

        EntryFlags flags = ctx.flags;
        String tid = ctx.spanId;
        String eid = ctx.traceId;
        // Ids equal to these zero-filled strings are passed to the record as null.
        if (eid.equals("00000000000000000000000000000000")) {
          eid = null;
        }
        if (tid.equals("0000000000000000")) {
          tid = null;
        }

        byte[] strBytes = SerializationUtil.toUtf8Bytes(
                source.getDescription());
        return new EntryRecord(
                startNs, endNs, kind,
                nameBytes, merged,
                attrs, droppedCount,
                flags, eid, tid,
                strBytes);
      }

      // String
      case 25: {
        Map.Entry entry = (Map.Entry) input;
        // Formats an entry as the key, "=", and its values joined by commas. For example, key a
        // with values x and y gives "a=x,y", and no values gives "a=".
        StringBuilder builder = new StringBuilder().append((String) entry.getKey()).append("=");
        Iterable values = (Iterable) entry.getValue();
        StringBuilder joined = new StringBuilder();
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
          joined.append((CharSequence) iterator.next());
          if (iterator.hasNext()) {
            joined.append((CharSequence) ",");
          }
        }
        return builder.append(joined.toString()).toString();
      }

      case 26:
        return ((Integer) input).toString();

      case 27:
        // Null becomes the string "null". Any other input goes to ValueGuard.rejectValue, and null
        // is returned if that call comes back.
        if (input == null) {
          result = "null";
        } else {
          ValueGuard.rejectValue();
        }
        return result;

      case 28: {
        // The cast checks the input's type, but the TaskResult is built without using it. The
        // default case likewise casts and returns null.
        TaskInput v = (TaskInput) input;
        return new TaskResult();
      }

      default: {
        TaskInput req = (TaskInput) input;
        return null;
      }
    }
  }
}
