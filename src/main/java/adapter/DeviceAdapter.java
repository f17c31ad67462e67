/*
 * Binds this device's accounts, held in a list, to rows inflated from models_row_device. The list
 * is kept by reference, so changes show after refresh(). Each bind attaches a
 * StreamItemClickListener that carries this adapter, the row's position, its holder and kind 2,
 * and that listener handles the tap.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import java.util.ArrayList;

import app.callback.MultiCallback;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.SignInDeviceActivity;
import model.DeviceItem;
import welmetro.ui.StreamItemClickListener;

/**
 * The accounts the panel holds for this device: name, server and status. A tap signs in with the
 * account unless it is offline (StreamItemClickListener kind 2).
 */
public class DeviceAdapter extends BaseListAdapter {

    public final SignInDeviceActivity activity;
    /**
     * A raw list whose elements are cast to DeviceItem on bind, so an element of another type
     * throws ClassCastException.
     */
    public final ArrayList devices;
    public final MultiCallback callback;

    public DeviceAdapter(SignInDeviceActivity activity, ArrayList devices, MultiCallback callback) {
        this.activity = activity;
        this.devices = devices;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.models_row_device, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DeviceViewHolder holder = (DeviceViewHolder) viewHolder;
        DeviceItem device = (DeviceItem) devices.get(position);
        // An account whose name is null or empty is labelled with its username. For example, name
        // "" and username "user1" shows "user1".
        holder.nameText.setText(device.name == null || device.name.isEmpty() ? device.username : device.name);
        holder.urlText.setText(device.url);
        holder.statusText.setText(device.status);
        // The listener keeps the position from bind time. refresh() rebinds every row, which keeps
        // that position in step with the list.
        holder.rowView.setOnClickListener(new StreamItemClickListener(this, position, holder, 2));
    }
}
