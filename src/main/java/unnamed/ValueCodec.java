package unnamed;

/** Computes the size of values and writes them to a stream. */
public interface ValueCodec {
  void writeTo2(CodedWriter stream, Object object, Pools poolContainer);

  /**
   * Reports the size for the same object and pools that writeTo2 takes.
   */
  int computeSize(Object object, Pools poolContainer);
}
