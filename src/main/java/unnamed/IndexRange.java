/*
 * Immutable pair of ints fixed at construction; only the two int arguments are stored.
 */
package unnamed;

public final class IndexRange {

    public final int firstValue;
    public final int secondValue;

    public IndexRange(int firstRow, int secondRow, ValueTransform toTest) {
        firstValue = firstRow;
        secondValue = secondRow;
    }


}
