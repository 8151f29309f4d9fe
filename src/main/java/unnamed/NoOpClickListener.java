package unnamed;

import android.view.View;

/**
 * Takes a click and does nothing with it, so the view consumes taps meant for views beneath it.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
