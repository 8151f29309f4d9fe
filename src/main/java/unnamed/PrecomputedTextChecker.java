/*
 * A CharSequence matcher that accepts only PrecomputedText or its wrapper type.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends CharSequenceMatcher
{
    public PrecomputedTextChecker(final int n) {
        // The number is passed straight to the superclass.
        super(n);
    }

    @Override
    public final boolean matches(final CharSequence charSequence) {
        return charSequence instanceof PrecomputedText || charSequence instanceof PrecomputedTextWrapper;
    }
}
