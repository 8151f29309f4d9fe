/*
 * Looks up the drawer's close button, rows, sound switch and version text by id under the root,
 * then stores itself on the root under R.id.dataBinding. The rows are kept as plain views, so
 * callers can attach click listeners to them but nothing specific to a row type. The switch is
 * typed as CompoundButton, so a checked-change listener can be set on it.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;

/**
 * Binding of layout nav_drawer: the drawer screen.
 */
public final class DrawerBinding extends Binding {
    public final View btnCloseDrawer;
    public final View layoutPremium;
    public final View layoutShare;
    public final View layoutRateUs;
    public final View layoutLanguage;
    public final View layoutFeedback;
    public final View layoutPrivacyPolicy;
    public final View layoutMoreApps;
    public final android.widget.CompoundButton switchSound;
    public final android.widget.TextView tvVersion;

    public DrawerBinding(View root) {
        super(root, 0, null);
        btnCloseDrawer = root.findViewById(R.id.btnCloseDrawer);
        layoutPremium = root.findViewById(R.id.layoutPremium);
        layoutShare = root.findViewById(R.id.layoutShare);
        layoutRateUs = root.findViewById(R.id.layoutRateUs);
        layoutLanguage = root.findViewById(R.id.layoutLanguage);
        layoutFeedback = root.findViewById(R.id.layoutFeedback);
        layoutPrivacyPolicy = root.findViewById(R.id.layoutPrivacyPolicy);
        layoutMoreApps = root.findViewById(R.id.layoutMoreApps);
        switchSound = root.findViewById(R.id.switchSound);
        tvVersion = root.findViewById(R.id.tvVersion);
        // Set after every lookup, so whoever reads the tag finds all fields assigned.
        root.setTag(R.id.dataBinding, this);
    }
}
