package unnamed;

/**
 * Supplies a single ResultData value.
 */
public interface ResultProvider {
    ResultData getData();

}
