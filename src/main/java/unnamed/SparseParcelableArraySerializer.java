/*
 * Serializer for SparseArray<Parcelable> that works only with Bundle-backed readers and writers.
 * It reads and writes the array under the key the reader or writer carries. Any other reader or
 * writer goes to Assertions.fail with an error built from the descriptor's serial name. INSTANCE
 * is the shared instance, and DESCRIPTOR has no child descriptors.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableArraySerializer implements KSerializer {
    public static final SparseParcelableArraySerializer INSTANCE = new SparseParcelableArraySerializer();
    public static final SerialDescriptor2 DESCRIPTOR = CoroutineLauncher.createDescriptor("android.util.SparseArray<android.os.Parcelable>", new SerialDescriptor[0]);

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final SparseArray deserialize(Reader reader) {
        Object obj;
        if (reader instanceof BundleReader) {
            Bundle bundle = ((BundleReader) reader).bundle;
            String key = ((BundleReader) reader).key;
            // The Parcelable class reference is turned into a Java class, which the typed getter
            // uses for its class argument.
            KClassRef cls = JvmClassMapping.getKotlinClass(Parcelable.class);
            key.getClass();
            Class<?> javaClass = AdUtils.getJavaClass(cls);
            // The typed getter exists from API 34 on
            if (Build.VERSION.SDK_INT >= 34) {
                obj = BundleCompat.getSparseParcelableArray(bundle, key, javaClass);
            } else {
                obj = bundle.getSparseParcelableArray(key);
            }
            // A missing key, or a value that is not a sparse parcelable array, gives null, which
            // is raised through Errors.throwMissingKey instead of being returned.
            if (obj == null) {
                Errors.throwMissingKey(key);
                throw null;
            }
            return (SparseArray) obj;
        }
        Assertions.fail(Exceptions.unexpectedInput(DESCRIPTOR.serialName, reader));
        return null;
    }

    public final void serialize(Writer writer, SparseArray sparseArray) {
        // A null array throws NullPointerException before the writer is inspected.
        sparseArray.getClass();
        if (writer instanceof BundleWriter) {
            Bundle bundle = ((BundleWriter) writer).bundle;
            String key = ((BundleWriter) writer).key;
            key.getClass();
            bundle.putSparseParcelableArray(key, sparseArray);
            return;
        }
        Assertions.fail(Exceptions.unexpectedOutput(DESCRIPTOR.serialName, writer));
    }

    /**
     * Generic entry point: it casts to SparseArray, so passing any other type throws
     * ClassCastException.
     */
    @Override
    public final void serialize(Writer writer, Object obj) {
        serialize(writer, (SparseArray) obj);
    }
}
