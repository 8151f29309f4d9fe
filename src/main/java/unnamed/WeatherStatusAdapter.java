/*
 * Keeps its own copy of the forecast days and shows one row per day, inflated from
 * item_view_weather_status and wrapped in WeatherStatusItemBinding. submitList replaces the whole
 * copy and redraws every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.ModelRecDays.ModelRecDays;

import java.util.ArrayList;
import java.util.List;

/** The weather screen's forecast rows: weekday and temperature of each day. */
public final class WeatherStatusAdapter extends RecyclerView.Adapter<WeatherStatusAdapter.Holder> {
    private final List<ModelRecDays> days = new ArrayList<>();

    public void submitList(List<ModelRecDays> list) {
        days.clear();
        // Copying into the adapter's own list keeps later changes to the caller's list off screen
        // until submitList runs again; a null list throws here after the old rows were cleared.
        days.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new WeatherStatusItemBinding(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_weather_status, parent, false)));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ModelRecDays day = days.get(position);
        holder.binding.dayText.setText(day.getDate());
        // The int cast drops the fraction toward zero: 21.7 shows as 21°, and -0.5 shows as 0°.
        holder.binding.tempText.setText((int) day.getAvgtemp_c() + "°");
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final WeatherStatusItemBinding binding;

        public Holder(WeatherStatusItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
