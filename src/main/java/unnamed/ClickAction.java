package unnamed;

import android.view.View;

import kotlin.Unit;

/**
 * Forwards a clicked view to the wrapped transform and returns Unit whatever it returned.
 */
public final class ClickAction implements ValueTransform {
    public final ValueTransform owner;
    public final int tag;

    public ClickAction(ValueTransform owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        view.getClass();
        owner.invoke(view);
        return Unit.INSTANCE;
    }
}
