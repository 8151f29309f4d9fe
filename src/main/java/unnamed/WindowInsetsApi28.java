/*
 * Extends the base insets implementation with the display-cutout calls that Android added in API
 * level 28, working on the wrapped platform WindowInsets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsApi28 extends WindowInsetsImplBase {
    public WindowInsetsApi28(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        // The consumed platform insets are wrapped with a null view, so the result is not tied to
        // any view.
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsApi28)) {
            return false;
        }
        WindowInsetsApi28 other = (WindowInsetsApi28) o;
        // Equal only when the platform, stable and consumed insets all match; consumed insets are
        // compared with isSameInsets and not with equals.
        if (!Objects.equals(this.platformInsets, other.platformInsets) || !Objects.equals(this.stableInsets, other.stableInsets) || !WindowInsetsImplCommon.isSameInsets(this.consumedInsets, other.consumedInsets)) {
            return false;
        }
        return true;
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout cutout = this.platformInsets.getDisplayCutout();
        // A screen with no cutout gives null, not an empty DisplayCutoutCompat.
        if (cutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(cutout);
    }

    @Override
    public int hashCode() {
        // Hashes only platformInsets, which equals also compares, so equal objects always get
        // equal hashes.
        return this.platformInsets.hashCode();
    }
}
