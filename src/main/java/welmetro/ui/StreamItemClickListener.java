/*
 * Handles a tap on a list row by switching on kind, which decides the adapter and holder types
 * that owner and holder are cast to. Kinds 0 and 1 tell a selection listener the click-time
 * position and then repaint the StreamListAdapter highlight. Kind 2 registers a device unless it
 * is offline, and kind 3 opens the notification web screen. Any other kind starts the
 * single-stream player when a connection exists. The position field is the bind-time index, while
 * getAdapterPosition() is read at click time, and branches use one or the other for different
 * lookups.
 */
package welmetro.ui;

import androidx.recyclerview.widget.RecyclerView;

import adapter.DeviceAdapter;
import adapter.DeviceViewHolder;
import app.adapter.ItemViewHolder;
import adapter.NotificationAdapter;
import adapter.NotificationViewHolder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import bridge.ListenerBridge;

import cache.CachedResponse;

import app.callback.MultiCallback;

import app.adapter.MultiListAdapter;

import app.security.PasswordHasher;

import java.util.ArrayList;

import app.item.ChannelItem;
import model.DeviceItem;
import app.model.Episode;
import model.NotificationItem;
import item.SingleStreamItem;

import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.NotificationsWebActivity;
import lantevik.welmetro.activity.SignInDeviceActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;

import app.player.listener.EpisodeSelectListener;
import selection.LiveChannelSelectListener;

import app.state.AppState;

import app.toast.ToastHelper;

import app.ui.AppUtils;

import lantevik.welmetro.R;

public final class StreamItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;
    /**
     * Index captured when the row was bound. Branches 2, 3 and the default read lists at this
     * index as well as at the click-time position.
     */
    public final int position;
    /**
     * Selects the branch in onClick. It must match the real types of owner and holder, or the
     * casts throw ClassCastException; in case 0 and case 1 the first two casts sit outside the
     * try.
     */
    public final int kind;

    public StreamItemClickListener(RecyclerView.Adapter owner, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Sets the same four fields as the constructor above, with holder and position swapped in the
     * parameter list. Java picks between the two by argument types.
     */
    public StreamItemClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int position, int kind) {
       this.kind = kind;
       this.owner = owner;
       this.holder = holder;
       this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Episode row from a type-0 StreamListAdapter, whose extra must be a ListenerBridge
            // wrapping a CachedResponse with an EpisodeSelectListener.
            case 0: {
                ChannelViewHolder rowHolder = (ChannelViewHolder) holder;
                StreamListAdapter listAdapter = (StreamListAdapter) owner;
                try {
                    ListenerBridge listenerBridge = (ListenerBridge) listAdapter.extra;
                    Episode episode = (Episode) listAdapter.items.get(position);
                    // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, and that value is passed on unchanged.
                    int adapterPosition = rowHolder.getAdapterPosition();
                    CachedResponse wrapper = (CachedResponse) listenerBridge.wrapper;
                    try {
                        ((EpisodeSelectListener) wrapper.listener).onEpisodeSelected(adapterPosition);
                    } catch (Exception e) {
                        // A failing listener is only logged, so the highlight update below still
                        // runs.
                        e.printStackTrace();
                    }

                    // selectedPosition drives the highlight in StreamListAdapter.onBindViewHolder.
                    // notifyDataSetChanged rebinds every row, so the old row is repainted in the
                    // normal color too.
                    listAdapter.selectedPosition = rowHolder.getAdapterPosition();
                    listAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Failures in the casts or lookups inside the try are logged, and the click
                    // then has no further effect.
                    e.printStackTrace();
                }
            } break;

            // Live channel row from a type-1 StreamListAdapter. The click-time position is written
            // to the shared AppState.position first, and only then is playSelectedChannel called
            // on the listener's activity.
            case 1: {
                SeriesViewHolder rowHolder = (SeriesViewHolder) holder;
                StreamListAdapter listAdapter = (StreamListAdapter) owner;
                try {
                    ListenerBridge listenerBridge = (ListenerBridge) listAdapter.extra;
                    ChannelItem channel = (ChannelItem) listAdapter.items.get(position);
                    int adapterPosition = rowHolder.getAdapterPosition();
                    CachedResponse wrapper = (CachedResponse) listenerBridge.wrapper;
                    try {
                        LiveChannelSelectListener listener = (LiveChannelSelectListener) wrapper.listener;
                        PlayerLiveActivity activity = listener.activity;
                        AppState.position = adapterPosition;
                        activity.playSelectedChannel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Same highlight update as case 0. It runs even when the play call failed.
                    listAdapter.selectedPosition = rowHolder.getAdapterPosition();
                    listAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } break;

            // Device row. The status check uses the string literal as the receiver, so a null
            // status is not equal to "offline" and the device is registered.
            case 2: {
                DeviceAdapter listAdapter = (DeviceAdapter) owner;
                DeviceViewHolder rowHolder = (DeviceViewHolder) holder;
                DeviceItem data = (DeviceItem) listAdapter.devices.get(rowHolder.getAdapterPosition());
                if ("offline".equals(data.status)) {
                    Toast.makeText(listAdapter.activity, R.string.device_offline, Toast.LENGTH_LONG).show();
                } else {
                    // The adapter's callback target must be a SignInDeviceActivity, or this cast
                    // throws.
                    SignInDeviceActivity activity = (SignInDeviceActivity) listAdapter.callback.target;
                    // The status came from listAdapter.devices at rowHolder.getAdapterPosition(), while the device
                    // passed on comes from activity.devices at position. Keep the two lists in the
                    // same order.
                    activity.registerDevice((DeviceItem) activity.devices.get(position));
                }
            } break;

            // Notification row. The click-time position is stored in AppState.notificationPosition
            // before the web activity starts, and any failure is only logged.
            case 3: {
                NotificationViewHolder rowHolder = (NotificationViewHolder) holder;
                NotificationAdapter listAdapter = (NotificationAdapter) owner;
                try {
                    MultiCallback multiCallback = listAdapter.callback;
                    NotificationItem notif = (NotificationItem) listAdapter.notifications.get(position);
                    int adapterPosition = rowHolder.getAdapterPosition();
                    // The target is cast to NotificationsActivity but kept as a Context, which is
                    // all the Intent and startActivity need.
                    Context activity = (NotificationsActivity) multiCallback.target;
                    AppState.notificationPosition = adapterPosition;
                    activity.startActivity(new Intent(activity, NotificationsWebActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } break;

            // Every kind other than 0 to 3 is treated as a single-stream row from a
            // MultiListAdapter whose extra is a MultiCallback targeting a SingleStreamActivity.
            default: {
                MultiListAdapter listAdapter = (MultiListAdapter) owner;
                ItemViewHolder rowHolder = (ItemViewHolder) holder;
                SingleStreamItem item = (SingleStreamItem) ((ArrayList) listAdapter.data).get(rowHolder.getAdapterPosition());
                MultiCallback multiCallback = (MultiCallback) listAdapter.extra;
                SingleStreamActivity activity = (SingleStreamActivity) multiCallback.target;
                // Without a connection, only a short toast is shown, and neither the preference
                // nor the activity is touched.
                if (AppUtils.isConnected(activity)) {
                    activity.getApplicationContext();
                    new PasswordHasher(activity, 17);
                    // apply() writes in the background, and the value is already set in memory
                    // before the activity starts.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE).edit();
                    // login_type is set to single_stream in the private welmetro_sph preferences
                    // before the player activity is started.
                    editor.putString("login_type", "single_stream");
                    editor.apply();
                    Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
                    // Title and URL are read from activity.streams at position, not from the item
                    // fetched above at rowHolder.getAdapterPosition().
                    intent.putExtra("channel_title", ((SingleStreamItem) activity.streams.get(position)).name);
                    intent.putExtra("channel_url", ((SingleStreamItem) activity.streams.get(position)).url);
                    activity.startActivity(intent);
                } else {
                    ToastHelper.show(activity, activity.getString(R.string.error_no_connection), Toast.LENGTH_SHORT);
                }
            } break;
        }
    }
}
