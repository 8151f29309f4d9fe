/*
 * Shows a list of dial styles as image-and-title cells, one of them highlighted, plus empty frame
 * cells for entries with id -1. submitList copies the list in, and the view type splits the ad
 * entries (type 1, a bare FrameLayout) from the style entries (type 0, an inflated item). The
 * highlighted position starts from the saved compass or qibla position, depending on mode, and
 * moves on each tap, with the old and new cells both rebound.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.DataModelCompass;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of dial styles of a selection screen (mode 0: compass dials, 1: qibla dials). The saved
 * style is highlighted; a tap highlights the tapped one and tells the listener its position. An
 * entry with id -1 is the native-ad cell.
 */
public final class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AdFlagsBuilder appContainer;
    public final Activity activity;
    public final int mode;
    public ItemSelectionListener listener;
    public int selectedPosition;
    private final List<DataModelCompass> items = new ArrayList<>();

    public CourseAdapter(AdFlagsBuilder appContainer, Activity activity, int mode) {
        this.appContainer = appContainer;
        this.activity = activity;
        this.mode = mode;
        // Mode 0 reads the saved compass position and any other mode the saved qibla position; the
        // value is a list position, so the right cell is lit only while the list keeps the order
        // it had when the position was saved.
        this.selectedPosition = mode == 0 ? appContainer.getPreferences().getSelectedCompass() : appContainer.getPreferences().getSelectedQibla();
    }

    public void submitList(List<DataModelCompass> list) {
        // The items are copied into the adapter's own list, so later edits to the caller's list do
        // not reach the adapter until submitList is called again.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getId() == -1 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            FrameLayout adCell = new FrameLayout(parent.getContext());
            adCell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(adCell) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_qibla_selection_compass, parent, false);
        return new ItemHolder(new QiblaSelectionItemBinding(view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad cells are left as they were created: nothing is bound into them here.
        if (!(holder instanceof ItemHolder)) {
            return;
        }
        QiblaSelectionItemBinding binding = ((ItemHolder) holder).binding;
        DataModelCompass item = items.get(position);
        binding.compassImage.setImageResource(item.getImageId());
        binding.compassTitle.setText(item.getTitle());
        binding.root.setBackgroundColor(position == selectedPosition ? Color.parseColor("#331E88E5") : Color.TRANSPARENT);
        binding.root.setOnClickListener(v -> {
            // Read at tap time rather than taken from position, because the cell may have moved
            // since it was bound; NO_POSITION means the cell is being removed, so the tap is
            // ignored.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = clicked;
            notifyItemChanged(previous);
            notifyItemChanged(clicked);
            if (listener != null) {
                listener.onItemSelected(clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {
        final QiblaSelectionItemBinding binding;

        ItemHolder(QiblaSelectionItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
