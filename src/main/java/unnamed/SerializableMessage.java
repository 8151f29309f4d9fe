package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protocol buffer message that can serialize itself.
 */
public interface SerializableMessage extends MessageLiteOrBuilder {

  /**
   * Returns the serialized size in bytes for this message.
   *
   * @return the size in bytes necessary to hold the serialized form of this message
   */
  public int getSerializedSize();

  /**
   * Get a builder that can be used to construct this type of proto.
   *
   * @return a new builder.
   */
  public MessageLite.Builder newBuilderForType();

  /**
   * Serializes the message.
   *
   * @param output a CodedOutputStream object to write data to.
   */
  public void writeTo(CodedOutputStream output);
}
