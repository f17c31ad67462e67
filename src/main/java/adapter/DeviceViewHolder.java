/*
 * Looks up the three text views of a device row once, when the holder is created, so binding only
 * has to set text. rowView is the inflated row itself and takes the tap listener.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row of an account of this device (layout models_row_device).
 */
public class DeviceViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;
    public final TextView urlText;
    public final TextView statusText;
    public final View rowView;

    public DeviceViewHolder(View itemView) {
        super(itemView);
        this.nameText = itemView.findViewById(R.id.tv_device_name);
        this.urlText = itemView.findViewById(R.id.tv_device_url);
        this.statusText = itemView.findViewById(R.id.tv_device_status);
        this.rowView = itemView;
    }
}
