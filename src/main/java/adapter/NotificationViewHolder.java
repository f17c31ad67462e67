/*
 * Caches the title, message and date text views of a notification row, found by id once at
 * creation, so binds only set text. rowView is the whole inflated row and receives the click
 * listener.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row of a notification (layout models_row_notification).
 */
public class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final TextView messageText;
    public final TextView dateText;
    public final View rowView;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        this.titleText = itemView.findViewById(R.id.tv_notification_title);
        this.messageText = itemView.findViewById(R.id.tv_notification_message);
        this.dateText = itemView.findViewById(R.id.tv_notification_date);
        this.rowView = itemView;
    }
}
