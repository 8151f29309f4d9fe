package unnamed;

import com.cydevex.digital.direction.directionfinder.ui.activity.entrance.EntranceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observes the language result: a true value recreates EntranceActivity, so the chosen language
 * is applied by ContextHelper.wrap and onCreate picks the next start-up screen.
 */
public final class EntranceActivityHandler implements Function1<Object, Unit> {
    public final EntranceActivity activity;

    public EntranceActivityHandler(EntranceActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        if (Boolean.TRUE.equals(value)) {
            // Consumed first: the value outlives the activity, and the recreated one observes it again.
            activity.appContainer.getAppState().languageResult.setValue(false);
            activity.recreate();
        }
        return Unit.INSTANCE;
    }
}
