package unnamed;

/**
 * Offers a plain transform plus a variant that also takes a Continuation.
 */
public abstract interface Transformer2 {
	public abstract java.lang.Object transform(java.lang.Object input);
	public abstract java.lang.Object apply(kotlin.coroutines.Continuation continuation, java.lang.Object obj);
}
