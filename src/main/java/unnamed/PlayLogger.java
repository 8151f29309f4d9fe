/*
 * Holds a level number and a tag string, and uses the tag differently for each role. It serves as
 * a message prefix for logcat under the PlayCore tag, the class-discriminator name checked when
 * polymorphic serializers are registered, a join separator, a span text to match, and the message
 * of a thrown JsonIOException. The level picks warning or info logging, a UID/PID tag prefix and
 * the toString form. The static constants pair orientation and posture names with levels 0 to 2,
 * and for those levels toString returns the name.
 */
package unnamed;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonIOException;

import java.io.IOException;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class PlayLogger
        implements SerializersCollector, ObjectFactory, SpanCallback {
    public static final PlayLogger verticalOrientation;
    public static final PlayLogger horizontalOrientation;
    public static final PlayLogger flatPosture;
    public static final PlayLogger halfOpenedPosture;
    public static final PlayLogger foldPosture;
    public static final PlayLogger hingePosture;
    /**
     * Fixed at construction. Levels 11 and 12 prefix the tag with UID and PID, and 11 also makes
     * log() warn. Levels 0, 1, 2 and 5 make toString return the bare tag, and 10 wraps it in angle
     * brackets.
     */
    public final int level;
    /**
     * Written only by the constructors; the no-argument constructor leaves it null.
     */
    public String tag;

    /**
     * Level 9 matches none of the special cases, so log() writes at info and toString falls back
     * to Object's form.
     */
    public PlayLogger() {
        this.level = 9;
    }

    public
    PlayLogger(String string, int n) {
        this.level = n;
        switch (n) {
            default: {
                // A null tag throws NullPointerException here, and levels 11 and 12 throw the same
                // through concat below.
                string.getClass();
                this.tag = string;
                return;
            }
            case 12: {
                int n2 = Process.myUid();
                int n3 = Process.myPid();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("UID: [");
                stringBuilder.append(n2);
                stringBuilder.append("]");
                stringBuilder.append("  PID: [");
                stringBuilder.append(n3);
                stringBuilder.append("] ");
                // Example: uid 10123, pid 4567 and tag "Split" give "UID: [10123]  PID: [4567]
                // Split", with two spaces before PID.
                string = stringBuilder.toString().concat(string);
                this.tag = string;
                return;
            }
            case 11: {
                int n4 = Process.myUid();
                int n5 = Process.myPid();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("UID: [");
                stringBuilder.append(n4);
                stringBuilder.append("]");
                stringBuilder.append("  PID: [");
                stringBuilder.append(n5);
                stringBuilder.append("] ");
                string = stringBuilder.toString().concat(string);
                this.tag = string;
                return;
            }
            // Level 8 leaves the switch and reaches the same null check and assignment as the
            // default branch.
            case 8:
        }
        string.getClass();
        this.tag = string;
    }

    public
    PlayLogger(String string, int n, boolean bl) {
        // Stores the tag as given, with no null check or prefix, which is how the static constants
        // are built.
        this.level = n;
        this.tag = string;
    }

    /**
     * Formats with Locale.US only when arguments are given, so a message with a stray % and no
     * arguments passes through unchanged. On a bad format, for example "count %d" with "x", the
     * error is logged and the result is "tag : count %d [x]".
     */
    public static
    String formatMessage(String string, String string2, Object ... objectArray) {
        Locale locale;
        if (objectArray.length > 0) {
            try {
                locale = Locale.US;
                string2 = String.format(locale, string2, objectArray);
            } catch (IllegalFormatException illegalFormatException) {
                Log.e((String) "PlayCore", (String) ("Unable to format ".concat(string2)), (Throwable) illegalFormatException);
                String string3 = TextUtils.join((CharSequence) ", ", (Object[]) objectArray);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(string2);
                stringBuilder.append(" [");
                stringBuilder.append(string3);
                stringBuilder.append("]");
                string2 = stringBuilder.toString();
            }
        }
        return string + " : " + string2;
    }

    /**
     * Same steps as formatMessage; log() uses it on its info path.
     */
    public static
    String formatLogMessage(String string, String string2, Object ... objectArray) {
        Locale locale;
        if (objectArray.length > 0) {
            try {
                locale = Locale.US;
                string2 = String.format(locale, string2, objectArray);
            } catch (IllegalFormatException illegalFormatException) {
                Log.e((String) "PlayCore", (String) ("Unable to format ".concat(string2)), (Throwable) illegalFormatException);
                String string3 = TextUtils.join((CharSequence) ", ", (Object[]) objectArray);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(string2);
                stringBuilder.append(" [");
                stringBuilder.append(string3);
                stringBuilder.append("]");
                string2 = stringBuilder.toString();
            }
        }
        return string + " : " + string2;
    }

    @Override
    public
    void registerDefaultSerializer(ClassToken
                   classToken, SerializerProvider
                   provider) {
    }

    @Override
    public
    void registerDefaultDeserializer(ClassToken
                   classToken, SerializerProvider
                   provider) {
    }

    @Override
    public
    void registerPolymorphic(ClassToken baseClass, ClassToken actualClass, KSerializer kSerializer) {
        SerialDescriptor descriptor = kSerializer.getDescriptor();
        SerialKind kind = descriptor.getKind();
        // Rejects kinds in three stages. It first rejects kinds that are not concrete (polymorphic
        // or contextual), then list, map, primitive and enum kinds, and then any element whose
        // name equals tag, because the class discriminator would collide with that property.
        // Example: with tag "type", a class with a property named type raises the conflict
        // message.
        if (!(kind instanceof PolymorphicKind) && !Equality.areEqual(kind, SpecialKinds.CONTEXTUAL)) {
            if (!(Equality.areEqual(kind, SerialKinds.LIST) || Equality.areEqual(kind, SerialKinds.MAP) || kind instanceof PrimitiveKind || kind instanceof EnumKind)) {
                int n = descriptor.getElementsCount();
                for (int i = 0; i < n; ++i) {
                    String string = descriptor.getElementName(i);
                    if (!Equality.areEqual(string, this.tag)) continue;
                    ErrorMessages.raise("Polymorphic serializer for ", actualClass, " has property '", string, "' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism");
                    return;
                }
                return;
            }
            Trace2.raise("Serializer for ", ((KClassRef) actualClass).getName(), " of kind ", kind, " cannot be serialized polymorphically with class discriminator.");
            return;
        }
        Trace2.raise("Serializer for ", ((KClassRef) actualClass).getName(), " can't be registered as a subclass for polymorphic serialization because its kind ", kind, " is not concrete. To work with multiple hierarchies, register it as a base class.");
    }

    @Override
    public
    void registerContextual(ClassToken
                   classToken, KSerializer kSerializer) {
    }

    @Override
    public
    Object construct() {
        // Always throws, with tag as the exception message, so no object is returned.
        throw new JsonIOException(this.tag);
    }

    @Override
    public
    void registerContextualProvider(ClassToken classToken, SerializerProvider provider) {
        // Only a null check on the token; nothing is registered.
        classToken.getClass();
    }

    // Joins the remaining elements of the iterator using tag as separator.
    public
    void appendJoined(StringBuilder stringBuilder, Iterator iterator2) {
        // The separator goes before each element after the first, so an empty iterator appends
        // nothing and a single element gets no separator. For example, tag ", " with a, b, c gives
        // "a, b, c". Null elements throw NullPointerException, and elements that are not a
        // CharSequence are appended through toString.
        try {
            Object object;
            if (iterator2.hasNext()) {
                object = iterator2.next();
                Objects.requireNonNull(object);
                ((Appendable) stringBuilder).append(object instanceof CharSequence ? (CharSequence) object : object.toString());
                while (iterator2.hasNext()) {
                    ((Appendable) stringBuilder).append((CharSequence) this.tag);
                    object = iterator2.next();
                    Objects.requireNonNull(object);
                    ((Appendable) stringBuilder).append(object instanceof CharSequence ? (CharSequence) object : object.toString());
                }
            }
            return;
        } catch (IOException iOException) {
            // The catch is required because the calls go through Appendable, whose append declares
            // IOException.
            Trace2.rethrow(iOException);
            return;
        }
    }

    @Override
    public
    Object getResult() {
        return this;
    }

    public
    void debug(String string, Object ... objectArray) {
        // Level 4 is Log.INFO. The message is only formatted when PlayCore is loggable at that
        // level, so disabled logging skips String.format.
        if (Log.isLoggable((String) "PlayCore", (int) 4)) {
            string = PlayLogger.formatMessage(this.tag, string, objectArray);
            Log.i((String) "PlayCore", (String) string);
            return;
        }
    }

    public void log(String string, Object... objectArray) {
        int n = this.level;
        // Level-11 loggers write warnings, checked against Log.WARN (5); every other level writes
        // at info.
        if (n == 11) {
            if (Log.isLoggable((String)"PlayCore", (int)5)) {
                string = PlayLogger.formatMessage(this.tag, string, objectArray);
                Log.w((String)"PlayCore", (String)string);
            }
            return;
        }
        if (Log.isLoggable((String)"PlayCore", (int)4)) {
            string = PlayLogger.formatLogMessage(this.tag, string, objectArray);
            Log.i((String)"PlayCore", (String)string);
        }
    }

    @Override
    public
    boolean handleSpan(CharSequence charSequence, int n, int n2, Node node) {
        // On a match, the node's flags keep their low two bits and gain the 4 bit, so 11 becomes 3
        // | 4 = 7, and the method returns false. Any other text returns true and leaves the node
        // unchanged.
        if (TextUtils.equals((CharSequence) charSequence.subSequence(n, n2), (CharSequence) this.tag)) {
            node.flags = 3 & node.flags | 4;
            return false;
        }
        return true;
    }

    @Override
    public
    String toString() {
        int n = this.level;
        if (n == 0 || n == 1 || n == 2 || n == 5) {
            return this.tag;
        }
        if (n == 10) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<");
            stringBuilder.append(this.tag);
            stringBuilder.append('>');
            return stringBuilder.toString();
        }
        return super.toString();
    }

    static {
        // Orientation names use level 0, and posture names use levels 1 and 2. The three-argument
        // constructor keeps each name unprefixed, so toString returns it.
        verticalOrientation = new PlayLogger("VERTICAL", 0, false);
        horizontalOrientation = new PlayLogger("HORIZONTAL", 0, false);
        flatPosture = new PlayLogger("FLAT", 1, false);
        halfOpenedPosture = new PlayLogger("HALF_OPENED", 1, false);
        foldPosture = new PlayLogger("FOLD", 2, false);
        hingePosture = new PlayLogger("HINGE", 2, false);
    }
}
