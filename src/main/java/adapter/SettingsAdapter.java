/*
 * Fills the settings screen from SettingItem entries, one row_entry tile per item, and reuses the
 * generic ItemViewHolder for the name, value, icon and container views. Binding sets the title,
 * the icon and the optional value, then attaches a RowClickListener that holds this adapter, the
 * item and its position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.RowClickListener;
import adapters.BaseListAdapter;
import app.adapter.ItemViewHolder;
import app.settings.ui.SettingActivityCallbacks;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.setting.SettingActivity;
import model.SettingItem;

/**
 * The tiles of the settings screen: icon, title and current value. A tap is dispatched on the
 * tile's title by RowClickListener mode 2.
 */
public class SettingsAdapter extends BaseListAdapter {

    public final SettingActivity activity;
    public final ArrayList<SettingItem> items;
    /**
     * This class never reads activity or owner itself; they are public fields for code that holds
     * the adapter.
     */
    public final SettingActivityCallbacks owner;

    public SettingsAdapter(SettingActivity activity, ArrayList<SettingItem> items, SettingActivityCallbacks owner) {
        this.activity = activity;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_entry, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        SettingItem item = items.get(position);
        holder.nameText.setText(item.title);
        // Tiles without a current value show their title alone.
        if (item.subtitle == null || item.subtitle.isEmpty()) {
            holder.valueText.setVisibility(View.GONE);
        } else {
            // Visibility is reset to VISIBLE because a recycled holder can come from a tile whose
            // value was hidden, and without this reset the value would stay GONE.
            holder.valueText.setVisibility(View.VISIBLE);
            holder.valueText.setText(item.subtitle);
        }
        holder.iconView.setImageResource(item.iconRes);
        holder.container.setOnClickListener(new RowClickListener(this, item, position));
    }
}
