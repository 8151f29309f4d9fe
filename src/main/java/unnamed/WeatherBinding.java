/*
 * Finds the weather screen's views once by id in the constructor and stores itself on the root
 * under the dataBinding tag. Later code reads the views from these fields instead of searching the
 * tree again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.cydevex.digital.direction.directionfinder.R;

/** Binding of layout fragment_weather. */
public final class WeatherBinding extends Binding {
    public final TextView locationTitle;
    public final TextView cityTextView;
    public final TextView temperatureTextView;
    public final TextView tempTextView;
    public final TextView windTextView;
    public final TextView humidityTextView;
    public final RecyclerView rvForcast;
    public final FrameLayout adsBannerPlaceHolder;

    public WeatherBinding(View root) {
        super(root, 0, null);
        locationTitle = root.findViewById(R.id.locationTitle);
        cityTextView = root.findViewById(R.id.cityTextView);
        temperatureTextView = root.findViewById(R.id.temperatureTextView);
        tempTextView = root.findViewById(R.id.tempTextView);
        windTextView = root.findViewById(R.id.windTextView);
        humidityTextView = root.findViewById(R.id.humidityTextView);
        rvForcast = root.findViewById(R.id.rvForcast);
        adsBannerPlaceHolder = root.findViewById(R.id.adsBannerPlaceHolder);
        // The tag is set after every field, so a binding read back from the root has its views
        // filled.
        root.setTag(R.id.dataBinding, this);
    }
}
