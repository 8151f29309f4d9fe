package unnamed;

import android.location.Address;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Posted once a geocoder look-up has an address line (tags 1 and 2: the camera compass's two
 * look-ups). The line is only read; no view shows it.
 */
public final class ViewPostAction implements Runnable {
    public final int tag;
    public final Ref.ObjectRef addresses;

    public ViewPostAction(int tag, Ref.ObjectRef addresses) {
        this.tag = tag;
        this.addresses = addresses;
    }

    @Override
    public void run() {
        ((List<Address>) addresses.element).get(0).getAddressLine(0);
    }
}
