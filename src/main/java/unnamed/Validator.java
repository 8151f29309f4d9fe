/*
 * Decides whether a pair of integers is valid for a given WindowInfo.
 */
package unnamed;

public abstract interface Validator {
    public abstract boolean isValid(WindowInfo window, int first, int second);
}
