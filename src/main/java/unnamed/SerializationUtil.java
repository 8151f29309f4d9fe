package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** Size and encoding helpers for protobuf and JSON serialization. */
public abstract class SerializationUtil {

  /**
   * Length prefix plus payload, without the tag. varintSize(16) is one byte, so 17; the 8-byte
   * case gives 9.
   */
  public static final int BYTES16_FIELD_SIZE = ProtoSize.varintSize(16) + 16;
  public static final int BYTES8_FIELD_SIZE = ProtoSize.varintSize(8) + 8;
  public static final byte[] EMPTY_BYTES = new byte[0];

  /**
   * Checked once at class load. Without Jackson, toJson returns an empty string instead of
   * failing.
   */
  public static final boolean JACKSON_PRESENT;
  static {
    boolean present;
    try {
      Class.forName("com.fasterxml.jackson.core.JsonFactory");
      present = true;
    } catch (ClassNotFoundException ignore) {
      present = false;
    }
    JACKSON_PRESENT = present;
  }

  /** Transforms {@code attributes} into a JSON representation. */
  public static String toJson(Attributes attributes) {
    if (!JACKSON_PRESENT) {
      return "";
    }

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (JsonSerializer generator = new JsonSerializer(out)) {
      generator.writeMessage(attributes);
    } catch (IOException e) {
      throw new UncheckedIOException(
          "Serialization error, this is likely a bug in OpenTelemetry.", e);
    }
    byte[] data = out.toByteArray();
    // Strip the first and last byte of the serialized output.
    return new String(data, 1, data.length - 2, StandardCharsets.UTF_8);
  }

  /** Returns the size of an encoded length-delimited field with bytes. */
  public static int sizeOfBytes(ProtoFieldInfo fieldInfo, byte[] bytes) {
    // An empty array adds nothing. Five bytes with a 1-byte tag take 1 + 1 + 5 = 7.
    return bytes.length == 0 ? 0 : ProtoSize.varintSize(bytes.length) + bytes.length + fieldInfo.tagSize;
  }

  /** Returns the size of an encoded fixed 64-bits field. */
  public static int sizeOfFixed64(ProtoFieldInfo fieldInfo, long value) {
    // Zero adds nothing; any other value takes the tag plus 8 bytes.
    return value == 0 ? 0 : (fieldInfo.tagSize + 8);
  }

  /** Returns the size of an encoded length-delimited field with a message. */
  public static int sizeOfMessage(
      ProtoFieldInfo fieldInfo,
      Marshaler message) {
    int messageSize = message.getSerializedSize();
    // Always counted, even when empty. A size-0 message with a 1-byte tag takes 1 + 1 + 0 = 2.
    return  fieldInfo.tagSize + ProtoSize.varintSize(messageSize) + messageSize;
  }

  /** Returns the size of a field of repeated messages. */
  public static int sizeOfMessages(
      ProtoFieldInfo fieldInfo,
      Marshaler[] messages) {
    int fieldTagSize = fieldInfo.tagSize;
    int payloadSize = 0;
    // Each message is framed separately. Sizes 3 and 200 with a 1-byte tag give (1 + 1 + 3) + (1 +
    // 2 + 200) = 208.
    for (Marshaler  message : messages) {
      int messageSize = message.getSerializedSize();
      payloadSize += fieldTagSize + ProtoSize.varintSize(messageSize) + messageSize;
    }
    return payloadSize;
  }

  public static byte[] toUtf8Bytes(String value) {
    // null and "" both return the shared EMPTY_BYTES, which sizeOfBytes counts as 0.
    return value == null || value.isEmpty() ? EMPTY_BYTES : value.getBytes(StandardCharsets.UTF_8);
  }
}
