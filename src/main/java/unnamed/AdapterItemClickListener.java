package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a MultiTypeListAdapter row: hands the row's position to the adapter's callback. The
 * kind (2 language row, 3 feature button, 8 language cell) only told the merged lambdas apart.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiTypeListAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public AdapterItemClickListener(int kind, MultiTypeListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION && adapter.helper != null) {
            adapter.helper.onItemClick(position);
        }
    }
}
