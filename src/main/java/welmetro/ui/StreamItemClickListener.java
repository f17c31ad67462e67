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

import D1.r_2;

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

/**
 * A single click handler shared by several adapters. kind picks the casts: 0 is Episode rows and 1
 * is ChannelItem rows of StreamListAdapter, 2 is DeviceAdapter, 3 is NotificationAdapter, and any
 * other value is ContentAdapter.
 */
public final class StreamItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final int kind;

    public StreamItemClickListener(RecyclerView.Adapter owner, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Same fields as the other constructor. Only the int and holder arguments swap places, so both
     * call orders compile.
     */
    public StreamItemClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int position, int kind) {
       this.kind = kind;
       this.owner = owner;
       this.holder = holder;
       this.position = position;
    }

    @Override
    public void onClick(View view) {
        final int pos = position;
        final RecyclerView.ViewHolder vh = holder;
        final RecyclerView.Adapter own = owner;

        // kind must match the owner and holder passed in. A mismatch throws ClassCastException,
        // which is caught and printed in cases 0, 1 and 3 but propagates in case 2 and the
        // default.
        switch (kind) {
            case 0: {
                ChannelViewHolder h = (ChannelViewHolder) vh;
                StreamListAdapter adp = (StreamListAdapter) own;
                try {
                    ListenerBridge listenerBridge = (ListenerBridge) adp.extra;
                    Episode episode = (Episode) adp.items.get(pos);
                    int adapterPosition = h.getAdapterPosition();
                    CachedResponse wrapper = (CachedResponse) listenerBridge.wrapper;
                    // The inner try means a failing listener still lets the selection below update
                    // and redraw.
                    try {
                        ((EpisodeSelectListener) wrapper.listener).onEpisodeSelected(adapterPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    adp.selectedPosition = h.getAdapterPosition();
                    adp.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } break;

            case 1: {
                SeriesViewHolder h = (SeriesViewHolder) vh;
                StreamListAdapter adp = (StreamListAdapter) own;
                try {
                    ListenerBridge listenerBridge = (ListenerBridge) adp.extra;
                    ChannelItem channel = (ChannelItem) adp.items.get(pos);
                    int adapterPosition = h.getAdapterPosition();
                    CachedResponse wrapper = (CachedResponse) listenerBridge.wrapper;
                    try {
                        LiveChannelSelectListener listener = (LiveChannelSelectListener) wrapper.listener;
                        PlayerLiveActivity activity = listener.activity;
                        // The position is kept in a static field of AppState, so it is shared by
                        // every instance that reads it.
                        AppState.position = adapterPosition;
                        activity.playSelectedChannel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    adp.selectedPosition = h.getAdapterPosition();
                    adp.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } break;

            case 2: {
                DeviceAdapter adp = (DeviceAdapter) own;
                DeviceViewHolder h = (DeviceViewHolder) vh;
                DeviceItem data = (DeviceItem) adp.devices.get(h.getAdapterPosition());
                // A null status fails this equals and falls through to selection.
                if ("offline".equals(data.status)) {
                    Toast.makeText((SignInDeviceActivity) adp.activity, 2131886124, Toast.LENGTH_LONG).show();
                } else {
                    SignInDeviceActivity activity = (SignInDeviceActivity) ((MultiCallback) adp.callback).target;
                    // The status came from adp.devices at h.getAdapterPosition(), while the device passed on comes
                    // from activity.devices at pos. Keep the two lists in the same order.
                    activity.registerDevice((DeviceItem) activity.devices.get(pos));
                }
            } break;

            case 3: {
                NotificationViewHolder h = (NotificationViewHolder) vh;
                NotificationAdapter adp = (NotificationAdapter) own;
                try {
                    MultiCallback multiCallback = (MultiCallback) adp.callback;
                    NotificationItem notif = (NotificationItem) adp.notifications.get(pos);
                    int adapterPosition = h.getAdapterPosition();
                    Context activity = (NotificationsActivity) multiCallback.target;
                    // The new activity gets no extras, so this static field is the only position
                    // handed over here.
                    AppState.notificationPosition = adapterPosition;
                    activity.startActivity(new Intent(activity, NotificationsWebActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } break;

            default: {
                r_2 adp = (r_2) own;
                ItemViewHolder h = (ItemViewHolder) vh;
                SingleStreamItem item = (SingleStreamItem) ((ArrayList) adp.f).get(h.getAdapterPosition());
                MultiCallback multiCallback = (MultiCallback) adp.g_2;
                SingleStreamActivity activity = (SingleStreamActivity) multiCallback.target;
                // Without a connection, only a toast is shown. The preference is not written and
                // nothing is launched.
                if (AppUtils.isConnected(activity)) {
                    activity.getApplicationContext();
                    new PasswordHasher(activity, 17);
                    // Mode 0 is Context.MODE_PRIVATE. apply() writes in the background, and the
                    // value is already set in memory before the activity starts.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("welmetro_sph", 0).edit();
                    editor.putString("login_type", "single_stream");
                    editor.apply();
                    Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
                    // Title and URL are read from activity.streams at pos, not from the item
                    // fetched above at h.getAdapterPosition().
                    intent.putExtra("channel_title", ((SingleStreamItem) activity.streams.get(pos)).name);
                    intent.putExtra("channel_url", ((SingleStreamItem) activity.streams.get(pos)).url);
                    activity.startActivity(intent);
                } else {
                    ToastHelper.show(activity, activity.getString(2131886249), 0);
                }
            } break;
        }
    }
}
