/*
 * Finds a forecast row's day and temperature views by id and stores itself on the row's root under
 * the dataBinding tag; WeatherStatusAdapter's holder keeps it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cydevex.digital.direction.directionfinder.R;

/** Binding of layout item_view_weather_status. */
public final class WeatherStatusItemBinding extends Binding {
    public final TextView dayText;
    public final TextView tempText;

    public WeatherStatusItemBinding(View root) {
        super(root, 0, null);
        dayText = root.findViewById(R.id.dayText);
        tempText = root.findViewById(R.id.tempText);
        root.setTag(R.id.dataBinding, this);
    }
}
