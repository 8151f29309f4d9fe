/*
 * Insets wrapper that answers inset queries straight from the platform WindowInsets. It maps the
 * compat type mask to platform types and converts the platform result back into compat insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatApi30 extends WindowInsetsCompatApi29 {
    /**
     * Shared compat wrapper around the platform's consumed insets, created with no view.
     */
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED, null);

    public WindowInsetsCompatApi30(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public CompatInsets getInsets(int typeMask) {
        return CompatInsets.fromPlatform(this.platformInsets.getInsets(InsetsTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public CompatInsets getInsetsIgnoringVisibility(int typeMask) {
        // Same translation, but the platform reports these insets even for bars that are currently
        // hidden.
        return CompatInsets.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(typeMask)));
    }


    @Override
    public void setRootView(View view) {
        // No-op on this API level.
    }
}
