/*
 * Background style that fills its view with a solid ColorDrawable, storing the drawable in the
 * shared state and applying it to the listener's view when a listener is attached.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

public final class ColorBackground extends BaseStyle {
    public final ColorDrawable colorDrawable = new ColorDrawable();
    /**
     * The only constructor sets this to true for every instance, so applyColor leaves the colour
     * as first given.
     */
    public final boolean colorFixed;
    public int color = 0;

    public ColorBackground(int type, int color) {
        super(type);
        colorFixed = true;
        // A colour of 0 installs no drawable and leaves the state's background and the view
        // untouched.
        if (color == 0) return;
        this.color = color;
        colorDrawable.setColor(color);
        state.background = colorDrawable;
        Listener listener = state.listener;
        if (listener != null) ((View) listener.view).setBackground(colorDrawable);
    }

    @Override
    public final void applyColor(int color) {
        if (!colorFixed && !(this.color == color)) {
            this.color = color;
            ColorDrawable colorDrawable = this.colorDrawable;
            colorDrawable.setColor(color);
            state.background = colorDrawable;
            Listener onStateChangeListener = state.listener;
            if (onStateChangeListener != null) {
                View view = (View) onStateChangeListener.view;
                view.setBackground(colorDrawable);
            }
        }
    }
}
