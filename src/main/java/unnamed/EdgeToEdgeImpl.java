/*
 * Sets up a window to draw behind the system bars. It turns off fitting to system windows; for
 * full-size or in-screen windows it also makes both bars transparent and adds a ProtectionLayout
 * to the decor view. It then picks an insets controller by API level to set light or dark bar
 * icons. v is used as the decor view and must be a ViewGroup.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.insets.ProtectionLayout;

public final class EdgeToEdgeImpl extends EdgeToEdgeBase {

    @Override
    public void setupWindow(IndexRange statusBarStyle, IndexRange navigationBarStyle, Window window, View v, boolean statusBarIsDark, boolean navigationBarIsDark) {
        // getClass() throws NullPointerException on null, so each argument is checked before any
        // window state changes.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        v.getClass();

        // Enable drawing behind system bars (edge-to-edge)
        Config.setDecorFitsSystemWindows(window, false);

        // Every window except a wrap_content one without FLAG_LAYOUT_IN_SCREEN gets transparent bars and protection
        WindowManager.LayoutParams params = window.getAttributes();
        if ((params.flags & WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) != 0
                || params.width != WindowManager.LayoutParams.WRAP_CONTENT
                || params.height != WindowManager.LayoutParams.WRAP_CONTENT) {
            // Color 0 is fully transparent, letting the content drawn behind the bars show
            // through.
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);

            ViewGroup decorView = (ViewGroup) v;
            ProtectionLayout statusGuard = new ProtectionLayout(
                    decorView.getContext(),
                    ArrayUtils.listOf(new ColorBackground[]{
                            new ColorBackground(2, 0),
                            new ColorBackground(1, 0),
                            new ColorBackground(4, 0),
                            new ColorBackground(8, 0),
                    })
            );
            decorView.addView(statusGuard);
        }

        Definitions.prepareWindow(window);

        // Apply icon contrast logic
        CallbackAdapter callback = new CallbackAdapter(v);
        // Every controller gets the same window and callback; only the class chosen by SDK_INT
        // differs.
        int sdk = Build.VERSION.SDK_INT;
        InsetsController controller;
        if (sdk >= 35) {
            controller = new InsetsControllerApi35(window, callback);
        } else if (sdk >= 30) {
            controller = new InsetsControllerApi30(window, callback);
        } else if (sdk >= 26) {
            controller = new InsetsControllerApi26(window, callback);
        } else {
            controller = new InsetsControllerBase(window, callback);
        }

        // Light appearance is requested for a bar exactly when its flag says that bar is not dark.
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
