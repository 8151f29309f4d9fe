package unnamed;

import android.util.Log;

import kotlin.Unit;

/** Observer body that needs no screen: 6 logs a banner error. */
public final class StatelessCallback implements ValueTransform {
    public final int tag;

    public StatelessCallback(int tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        Log.e("AdsInformation", "banner error: " + value);
        return Unit.INSTANCE;
    }
}
