/*
 * Serializable holder for a sparse array as parallel keys and values lists, with a descriptor that
 * declares both elements as required.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerializableType
public final class SparseArraySurrogate<T> {
  public final List keys;
  public final List values;

  public static final GeneratedDescriptor descriptor;
  public static final Lazy[] childSerializers;
  public static final SurrogateCompanion Companion = new SurrogateCompanion();

  static {
    GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate", null, 2);
    generatedDescriptor.addElement("keys", false);
    generatedDescriptor.addElement("values", false);
    descriptor = generatedDescriptor;
    // Only the keys slot gets a lazily built entry, created in PUBLICATION mode; the values slot
    // is null.
    childSerializers =
        new Lazy[]{kotlin.a.b(LazyThreadSafetyMode.PUBLICATION, new LazySerializerProvider(6)), null};
  }

  public SparseArraySurrogate(int i, List list, List list2) {
    // The low two bits must both be set, one for each declared element. For example, i = 1 gives 1
    // & 3 = 1, which is not 3, so it goes to throwMissingFields.
    if (3 != (i & 3)) {
      RemoteFlags.throwMissingFields(i, 3, descriptor);
      throw null;
    }
    this.keys = list;
    this.values = list2;
  }

  public SparseArraySurrogate(ArrayList arrayList, ArrayList arrayList2) {
    this.keys = arrayList;
    this.values = arrayList2;
  }
}
