/*
 * Defines three protobuf field descriptors, resource, scopeLogs and schemaUrl, as fields 1 to 3.
 */
package unnamed;

public abstract class LogAttributeKeys {
    public static final ProtoFieldInfo RESOURCE_KEY;
    public static final ProtoFieldInfo SCHEMA_URL_KEY;
    public static final ProtoFieldInfo SCOPE_LOGS_KEY;

    static {
        // The middle number is the field number times 8 plus 2, the protobuf tag for a
        // length-delimited field: 1*8+2=10, 3*8+2=26.
        RESOURCE_KEY = ProtoFieldInfo.create(1, 10, "resource");
        SCOPE_LOGS_KEY = ProtoFieldInfo.create(2, 18, "scopeLogs");
        SCHEMA_URL_KEY = ProtoFieldInfo.create(3, 26, "schemaUrl");
    }
}
