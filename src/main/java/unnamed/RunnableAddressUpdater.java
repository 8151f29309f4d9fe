package unnamed;

import android.location.Address;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Posted once a geocoder look-up has an address line (tags 4 and 6: the digital and the satellite compass).
 * The line is only read; no view shows it.
 */
public final class RunnableAddressUpdater implements Runnable {
    public final int tag;
    public final Ref.ObjectRef addresses;

    public RunnableAddressUpdater(int tag, Ref.ObjectRef addresses) {
        this.tag = tag;
        this.addresses = addresses;
    }

    @Override
    public void run() {
        ((List<Address>) addresses.element).get(0).getAddressLine(0);
    }
}
