package unnamed;

import android.widget.CompoundButton;

/**
 * The drawer's sound switch. The code stores and applies nothing for it, so toggling only changes
 * the switch.
 */
public final class DrawerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
