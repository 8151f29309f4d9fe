/*
 * Handlers for the map screen, with the action code choosing the branch. Code 0 shows the banner
 * container and attaches an AdView to it, and code 1 hides the container. Code 2 navigates
 * according to connectivity, and code 3 calls Config.launchFrom with the main activity. Any other
 * code copies the stored address to the clipboard and shows a toast. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments.MapFragment;
import com.google.android.gms.ads.AdView;

public final class MapFragmentActions implements ValueTransform {

    public final int action;
    public final MapFragment fragment;

    public MapFragmentActions(MapFragment mapFragment, int i) {
        this.action = i;
        this.fragment = mapFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int id;
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        MapFragment mapFragment = this.fragment;
        switch (i) {
            case 0:
                AdView adView = (AdView) obj;
                Log.w("AdsTrace", "setObserver: Map Fragment Banner");
                Binding binding = mapFragment.binding;
                binding.getClass();
                View bannerContainer = ((MapFragmentBinding) binding).bannerContainer;
                bannerContainer.getClass();
                // 0 is View.VISIBLE; the container must be visible before the ad view is attached.
                bannerContainer.setVisibility(0);
                Binding binding2 = mapFragment.binding;
                binding2.getClass();
                FrameLayout frameLayout = ((MapFragmentBinding) binding2).bannerContainer;
                frameLayout.getClass();
                AdUtils.attachView(adView, frameLayout);
                return unit;
            case 1:
                Unit unit2 = (Unit) obj;
                Binding binding3 = mapFragment.binding;
                binding3.getClass();
                View bannerContainer2 = ((MapFragmentBinding) binding3).bannerContainer;
                bannerContainer2.getClass();
                // 8 is View.GONE, so the banner area takes no layout space.
                bannerContainer2.setVisibility(8);
                return unit;
            case 2:
                ((View) obj).getClass();
                // Online goes to the location screen; otherwise the no-internet dialog opens. Both
                // routes are requested with mapFragment as the origin destination.
                if (mapFragment.pendingActions.getStatus().isOnline()) {
                    id = R.id.action_mapFragment_to_locationFragment;
                } else {
                    id = R.id.noInternetDialogFragment;
                }
                mapFragment.navigateTo(R.id.mapFragment, id);
                return unit;
            case 3:
                ((View) obj).getClass();
                Config.launchFrom(mapFragment.getMainActivity());
                return unit;
            default:
                ((View) obj).getClass();
                Activity mainActivity = mapFragment.getMainActivity();
                String str = mapFragment.address;
                // Copying before the address has been set throws through
                // Equality.throwUninitialized, and neither the clipboard nor the toast is touched.
                if (str == null) {
                    Equality.throwUninitialized("copyAddress");
                    throw null;
                }
                if (mainActivity != null) {
                    // Any clipboard failure is swallowed, so the toast below appears even when
                    // nothing was copied or the activity is null.
                    try {
                        Object systemService = mainActivity.getSystemService("clipboard");
                        systemService.getClass();
                        ClipboardManager clipboardManager = (ClipboardManager) systemService;
                        ClipData newPlainText = ClipData.newPlainText("simple text", str);
                        newPlainText.getClass();
                        clipboardManager.setPrimaryClip(newPlainText);
                    } catch (Exception unused) {
                    }
                }
                Context context = mapFragment.getContext();
                // Duration 1 is Toast.LENGTH_LONG.
                Toast toast = Toast.makeText(context, "Address is copied", 1);
                toast.getClass();
                toast.show();
                return unit;
        }
    }
}
