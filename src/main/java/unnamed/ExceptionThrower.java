/*
 * Static helpers that each build a message by concatenating their arguments in order and then
 * throw, never returning normally despite the void return type. Callers write one call in place of
 * the message building and the throw. Checked exceptions such as IOException,
 * GeneralSecurityException and SSLPeerUnverifiedException go through sneakyThrow, so neither the
 * helpers nor their callers declare them. The class also implements two single-method library
 * interfaces by passing each argument to a static library function and returning its result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfln;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.gms.internal.ads.zzifh;
import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.play_billing.zzhr;
import com.mbridge.msdk.playercommon.exoplayer2.ParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlinx.serialization.UnknownFieldException;

// Static helpers that build a message and throw the matching exception.
public final class ExceptionThrower implements com.mbridge.msdk.tracker.f, com.vungle.ads.internal.util.m {
    public static void throwBillingException(String str) {
        // sneakyThrow throws before it can return, so the outer throw never runs; it is there so
        // the compiler accepts the statement as ending the method.
        throw ExceptionThrower.<RuntimeException>sneakyThrow(new zzhr(str));
    }

    public static void throwAdsException(String str) {
        throw ExceptionThrower.<RuntimeException>sneakyThrow(new zzifh(str));
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(Strings.concat(index, "An unknown field for index "));
    }

    /**
     * capacity only sizes the StringBuilder's initial storage and does not cap the message; index
     * 3 with obj "x" gives "Source subfield 3 is present but null: x".
     */
    public static void throwNullSubfield(int capacity, int index, Object obj) {
        String message = new StringBuilder(capacity).append("Source subfield ").append(index)
                .append(" is present but null: ").append(obj).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateWithNumber(int capacity, Object obj, int value) {
        // No separator is added, so obj "count=" and value 5 give "count=5".
        String message = new StringBuilder(capacity).append(obj).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwParserException(int value, String str) throws ParserException {
        String message = new StringBuilder(str).append(value).toString();
        throw new ParserException(message);
    }

    /**
     * The value is appended to the caller's own builder, so that builder keeps the extra text
     * after the throw.
     */
    public static void throwIllegalArgumentAppending(int value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwParameterCountMismatch(Object obj, int expected, int found, Object obj2) {
        // The leading empty string makes the whole expression string concatenation from left to
        // right; obj "f", obj2 ": expected ", expected 2 and found 3 give "f: expected 2
        // parameters found 3".
        String message = "" + obj + obj2 + expected + " parameters found " + found;
        throw new IllegalArgumentException(message);
    }

    public static void throwPeerUnverified(Object obj, String str) {
        throw ExceptionThrower.<RuntimeException>sneakyThrow(
                new SSLPeerUnverifiedException(new StringBuilder(str).append(obj).toString()));
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void throwIllegalFloatArgument(String str, float value) {
        throw new IllegalArgumentException(new StringBuilder(str).append(value).toString());
    }

    public static void throwIllegalFloatArguments(String str, float first, Object obj, float second, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(first).append(obj).append(second).append(obj2).toString());
    }

    /**
     * Only th2 becomes the thrown exception's cause; the cause argument is just printed into the
     * message after ", caused by:".
     */
    public static void throwPackageException(String str, Object obj, long packageId, Object cause, Throwable th2) {
        String message = new StringBuilder(str).append(obj).append(", pkg id:").append(packageId)
                .append(", caused by:").append(cause).toString();
        throw new com.bykv.vk.openvk.preload.geckox.b.b(message, th2);
    }

    public static void throwIOException(String str, Object obj, Object obj2, Object obj3) {
        String message = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw ExceptionThrower.<RuntimeException>sneakyThrow(new IOException(message));
    }

    public static void throwIOExceptionWithCause(String str, Object obj, Object obj2, Object obj3, Throwable th2) {
        String message = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw ExceptionThrower.<RuntimeException>sneakyThrow(new IOException(message, th2));
    }

    public static void throwIllegalStateAppending(StringBuilder builder, Object obj) {
        builder.append(obj);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwAdsWrapped(Throwable th2) throws zzfln {
        throw new zzfln(th2);
    }

    public static void throwMeasurementInvalidWireType() {
        throw ExceptionThrower.<RuntimeException>sneakyThrow(new zzaeg("Protocol message tag had invalid wire type."));
    }

    /**
     * The int is cast to char before appending, so 65 appends 'A' and any value above 0xFFFF keeps
     * only its low 16 bits.
     */
    public static void throwIllegalCharacter(int ch, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append((char) ch).toString());
    }

    public static void throwRuntime(Object obj, String str) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new RuntimeException(message);
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwAssertion(String str, Object obj, Object obj2, Object obj3) {
        String message = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new AssertionError(message);
    }

    public static void throwAdsInvalidWireType() {
        throw ExceptionThrower.<RuntimeException>sneakyThrow(new zzifg("Protocol message tag had invalid wire type."));
    }

    public static void throwIllegalStateNumber(int value, String str) {
        String message = new StringBuilder(str).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwSecurityException(String str) {
        throw ExceptionThrower.<RuntimeException>sneakyThrow(new GeneralSecurityException(str));
    }

    public static void throwIllegalState(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    @Override // com.vungle.ads.internal.util.m
    public ObjectInputStream a(InputStream inputStream) throws IOException {
        return com.vungle.ads.internal.util.n.a(inputStream);
    }

    @Override // com.mbridge.msdk.tracker.f
    public boolean a(com.mbridge.msdk.tracker.e eVar) {
        return com.mbridge.msdk.config.component.common.metrics.a.b(eVar);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast to T into no cast at all, and callers pick T as
        // RuntimeException, so the compiler sees only an unchecked exception while the checked one
        // is thrown unchanged.
        throw (T) thrown;
    }
}
