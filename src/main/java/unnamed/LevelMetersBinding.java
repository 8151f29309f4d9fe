/*
 * Looks up the level-meter screen's views by id once, in the constructor, and keeps them in final
 * fields. The binding is then stored as a keyed tag on the root view, so code holding only that
 * view can get it back.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.widget.AccelerometerView;

/**
 * Binding of layout fragment_level_meters.
 */
public final class LevelMetersBinding extends Binding {
    public final AccelerometerView compassView;
    public final TextView xText;
    public final TextView yText;
    public final android.widget.FrameLayout adContainer;

    public LevelMetersBinding(View root) {
        super(root, 0, null);
        compassView = root.findViewById(R.id.compassView);
        xText = root.findViewById(R.id.xText);
        yText = root.findViewById(R.id.yText);
        adContainer = root.findViewById(R.id.adContainer);
        // Done last, after every field is assigned, so anyone reading this tag gets a binding
        // whose lookups have all run.
        root.setTag(R.id.dataBinding, this);
    }
}
