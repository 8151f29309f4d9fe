/*
 * Registers string keys for exception type, message and stack trace once, and hands out a new
 * IndexedFactory built with 24 on each getDefault call.
 */
package unnamed;

import io.opentelemetry.api.common.AttributeType;

public interface StackTraceConfig {

  /**
   * Interface fields are implicitly static final, so initialize() runs once when the interface is
   * initialized.
   */
  boolean initialize = initialize();

  // Creates the string attribute keys for exception details.
  static boolean initialize() {
    AttributeType type = AttributeType.STRING;
    AttributeKeyFactory.create(type, "exception.type");
    AttributeKeyFactory.create(type, "exception.message");
    AttributeKeyFactory.create(type, "exception.stacktrace");
    return true;
  }

  static IndexedFactory getDefault() {
    Boolean.parseBoolean(SystemConfig.getString("otel.experimental.sdk.jvm_stacktrace", "false"));
    return new IndexedFactory(24);
  }
}
