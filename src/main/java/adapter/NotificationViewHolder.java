package adapter;

import android.view.View;
import android.widget.TextView;

import N1.c0_2;

import lantevik.welmetro.R;

/**
 * Row of a notification (layout models_row_notification).
 */
public class NotificationViewHolder extends c0_2 {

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
