/*
 * Final subclass of androidx.fragment.app.u that adds no members of its own.
 */
package unnamed;

public final class BackStackTransaction extends androidx.fragment.app.u {
}
