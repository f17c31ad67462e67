/*
 * Shows the notifications, binding each row from a NotificationItem with its title, message and
 * date text. Rows are inflated from models_row_notification. The list is held by reference, so
 * additions appear after refresh(). Each bind attaches a StreamItemClickListener with the row
 * position, the holder and kind 3, and that listener handles the tap.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import java.util.ArrayList;

import app.callback.MultiCallback;
import lantevik.welmetro.R;
import model.NotificationItem;
import welmetro.ui.StreamItemClickListener;

/**
 * The panel's notifications: title, message and date. A tap opens the notification's page
 * (StreamItemClickListener kind 3).
 */
public class NotificationAdapter extends BaseListAdapter {

    /**
     * A raw list in which every element must be a NotificationItem, because onBindViewHolder casts
     * it without a check.
     */
    public final ArrayList notifications;
    public final MultiCallback callback;

    public NotificationAdapter(ArrayList notifications, MultiCallback callback) {
        this.notifications = notifications;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.models_row_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        NotificationItem item = (NotificationItem) notifications.get(position);
        holder.titleText.setText(item.title);
        holder.messageText.setText(item.message);
        holder.dateText.setText(item.date);
        holder.rowView.setOnClickListener(new StreamItemClickListener(this, position, holder, 3));
    }
}
