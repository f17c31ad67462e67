/*
 * One RecyclerView adapter serves six row layouts. The constructor chosen fixes viewType, and
 * every method switches on it, so the whole list uses one layout and the type argument
 * RecyclerView passes to onCreateViewHolder is ignored. Each bind fills the row from items at the
 * given position and marks the row whose index equals selectedPosition with the selected color,
 * plus focus on TV boxes. It also attaches a click listener: StreamItemClickListener for types 0
 * and 1, and MultiActionClickListener with a numeric code for types 2 to 5.
 * StreamItemClickListener writes selectedPosition back and calls notifyDataSetChanged, which
 * rebinds all rows to move the highlight.
 */
package welmetro.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SeasonViewHolder;
import app.adapter.ServerViewHolder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import bridge.ListenerBridge;

import app.callback.EpisodePlayListener;
import app.callback.MultiCallback;

import app.click.MultiActionClickListener;

import app.epg.CategoryClickListener;
import app.epg.CategoryItemViewHolder;

import java.util.ArrayList;

import layout.ViewInflater;

import app.item.ChannelItem;
import app.model.Episode;
import app.item.ServerItem;
import app.item.SeasonItem;

import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;

import app.catchup.EpgViewHolder;

import app.ui.AppUtils;

import lantevik.welmetro.R;

public final class StreamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the activity or context used for colors, except in type 2, where it holds the
     * MultiCallback.
     */
    public final Object context;
    /**
     * Holds the listener given to the constructor, except in type 2, where it holds the TV-box
     * Boolean. StreamItemClickListener casts it to ListenerBridge for types 0 and 1.
     */
    public final Object extra;
    public final int viewType;
    /**
     * Its element type depends on viewType: Episode for 0, ChannelItem for 1 and 5, ServerItem for
     * 2, and SeasonItem for 3 and 4. A mismatch throws ClassCastException when binding.
     */
    public final ArrayList items;
    /**
     * Index of the highlighted row. -1, or any value outside the list, leaves every row in the
     * normal color.
     */
    public int selectedPosition;
    /**
     * A boxed flag. Most branches test it with Boolean.TRUE.equals, so null counts as false; type
     * 2 unboxes it directly, and its constructor sets it to false.
     */
    public Boolean focusEnabled;

    /**
     * An argument whose static type is PlayerLiveActivity selects this overload and view type 1
     * (live channels). Other Activity arguments with a ListenerBridge get view type 0.
     */
    public StreamListAdapter(PlayerLiveActivity activity, ArrayList items, ListenerBridge listener) {
        this.selectedPosition = 0;
        this.viewType = 1;
        this.items = items;
        this.context = activity;
        this.extra = listener;
        this.focusEnabled = AppUtils.isTvBox(activity);
    }

    public StreamListAdapter(Activity activity, ArrayList items, ListenerBridge listener) {
        this.selectedPosition = 0;
        this.viewType = 0;
        this.items = items;
        this.context = activity;
        this.extra = listener;
        this.focusEnabled = AppUtils.isTvBox(activity);
    }

    /**
     * Tab list, view type 4. The selection starts on the last tab: 3 items give selectedPosition
     * 2. An empty list keeps the initial 1, which matches no row.
     */
    public StreamListAdapter(Context context, ArrayList items, MultiCallback listener) {
        this.selectedPosition = 1;
        this.viewType = 4;
        this.items = items;
        this.context = context;
        this.extra = listener;
        this.focusEnabled = AppUtils.isTvBox(context);

        if (!items.isEmpty()) {
            this.selectedPosition = items.size() - 1;
        }
    }

    /**
     * Season list, view type 3. Binding casts context to DetailsSeriesActivity, which this
     * parameter type guarantees.
     */
    public StreamListAdapter(DetailsSeriesActivity activity, ArrayList items, EpisodePlayListener listener) {
        this.selectedPosition = 0;
        this.viewType = 3;
        this.items = items;
        this.context = activity;
        this.extra = listener;
        this.focusEnabled = AppUtils.isTvBox(activity);
    }

    /**
     * Server list, view type 2. The fields are used differently here: context holds the
     * MultiCallback, and extra holds the TV-box flag. A SignInActivity argument picks this
     * overload over the Context one with the same callback type.
     */
    public StreamListAdapter(SignInActivity activity, ArrayList items, MultiCallback listener) {
        this.selectedPosition = 0;
        this.focusEnabled = false;
        this.viewType = 2;
        this.items = items;
        this.context = listener;
        this.extra = AppUtils.isTvBox(activity);
    }

    /**
     * Episode stream list, view type 5, with a CategoryClickListener kept in extra.
     */
    public StreamListAdapter(Context context, ArrayList items, CategoryClickListener extra) {
        this.selectedPosition = 0;
        this.viewType = 5;
        this.context = context;
        this.items = items;
        this.extra = extra;
        this.focusEnabled = AppUtils.isTvBox(context);
    }

    /**
     * Types 2, 3 and 4 use the position itself as the id. The other types fall back to
     * RecyclerView's default, which returns NO_ID.
     */
    @Override
    public long getItemId(int position) {
        switch (viewType) {
            default:
                return super.getItemId(position);
            case 2:
            case 3:
            case 4:
                return position;
        }
    }

    /**
     * Every view type reports the size of items.
     */
    @Override
    public int getItemCount() {
        switch (viewType) {
            default:
                return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The switch tests the adapter's viewType, not the type argument. 0 and any value not
        // listed fall to the channel row.
        switch (viewType) {
            default: {
                // The row is inflated without being attached to the parent, which RecyclerView
                // requires because it adds the view itself.
                View view = ViewInflater.inflate(viewGroup, R.layout.row_channel, viewGroup, false);
                // The holder's fields are assigned here, after construction, so a
                // ChannelViewHolder made elsewhere keeps null views.
                ChannelViewHolder holder = new ChannelViewHolder(view);
                holder.container = view.findViewById(R.id.ll_channel_row);
                holder.numberText = view.findViewById(R.id.tv_channel_number);
                holder.titleText = view.findViewById(R.id.tv_channel_title);
                holder.thumbnail = view.findViewById(R.id.iv_channel_logo);
                return holder;
            }
            case 1: {
                View view = ViewInflater.inflate(viewGroup, R.layout.row_series, viewGroup, false);
                SeriesViewHolder holder = new SeriesViewHolder(view);
                holder.numberText = view.findViewById(R.id.tv_series_number);
                holder.thumbnail = view.findViewById(R.id.iv_series_poster);
                holder.titleText = view.findViewById(R.id.tv_series_title);
                holder.container = view.findViewById(R.id.ll_series_row);
                return holder;
            }
            case 2: {
                View view = ViewInflater.inflate(viewGroup, R.layout.row_server, viewGroup, false);
                return new ServerViewHolder(view);
            }
            case 3: {
                View view = ViewInflater.inflate(viewGroup, R.layout.row_season, viewGroup, false);
                return new SeasonViewHolder(view);
            }
            case 4: {
                View view = ViewInflater.inflate(viewGroup, R.layout.row_tab, viewGroup, false);
                return new EpgViewHolder(view);
            }
            case 5: {
                View view = ViewInflater.inflate(viewGroup, R.layout.row_episode_stream, viewGroup, false);
                return new CategoryItemViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            // Episode row: cover image, 1-based number, title, click listener and highlight.
            default: {
                ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
                try {
                    // Picasso's load rejects an empty path with IllegalArgumentException, so an
                    // empty coverUrl is replaced by a non-empty text. A null coverUrl throws
                    // NullPointerException, which the catch logs.
                    RequestCreator request = Picasso.get().load(((Episode) this.items.get(position)).coverUrl.isEmpty()
                            ? "null" : ((Episode) this.items.get(position)).coverUrl);
                    // Picasso's centerCrop needs a target size, so resize(300, 300) must be set on
                    // the request data before the image is placed into the view.
                    request.data.resize(300, 300);
                    request.centerCrop();
                    request.noFade = true;
                    request.placeholder(R.color.placeholder_bg);
                    request.into(channelHolder.thumbnail, null);
                } catch (Exception e) {
                    // Image failures are only logged, and the number, title and click listener are
                    // still set.
                    e.printStackTrace();
                }

                // 1-based row number shown beside the title
                int normalPosition = 1;
                // Adds one for each row before this one, so normalPosition ends as position + 1.
                // Position 0 shows 1, and position 4 shows 5.
                for (int i = 1; i < position + 1; ++i) {
                    ++normalPosition;
                }

                channelHolder.numberText.setText(String.valueOf(normalPosition));
                channelHolder.titleText.setText(((Episode) this.items.get(position)).title);
                // Kind 0 routes the click to the episode branch, which reads items at this
                // bind-time position.
                channelHolder.container.setOnClickListener(new StreamItemClickListener(this, position, channelHolder, 0));
                // Every path sets a color, because a recycled holder keeps whatever color it had
                // when last bound.
                if (this.selectedPosition > -1) {
                    if (this.selectedPosition == position) {
                        if (Boolean.TRUE.equals(this.focusEnabled)) {
                            // This type focuses the title text, while the other types focus the
                            // container or row view.
                            channelHolder.titleText.requestFocus();
                        }

                        channelHolder.numberText.setTextColor(ContextCompat.getColor((Activity) this.context, R.color.text_selected));
                        channelHolder.titleText.setTextColor(ContextCompat.getColor((Activity) this.context, R.color.text_selected));
                    } else {
                        channelHolder.numberText.setTextColor(ContextCompat.getColor((Activity) this.context, R.color.text_normal));
                        channelHolder.titleText.setTextColor(ContextCompat.getColor((Activity) this.context, R.color.text_normal));
                    }
                } else {
                    channelHolder.numberText.setTextColor(ContextCompat.getColor((Activity) this.context, R.color.text_normal));
                    channelHolder.titleText.setTextColor(ContextCompat.getColor((Activity) this.context, R.color.text_normal));
                }
                return;
            }

            // Live channel row. It follows the same steps as type 0, but uses ChannelItem.imageUrl
            // and name, focuses the container, and takes colors from context cast to
            // PlayerLiveActivity.
            case 1: {
                SeriesViewHolder seriesHolder = (SeriesViewHolder) holder;
                try {
                    RequestCreator request = Picasso.get().load(((ChannelItem) this.items.get(position)).imageUrl.isEmpty()
                            ? "null" : ((ChannelItem) this.items.get(position)).imageUrl);
                    request.data.resize(300, 300);
                    request.centerCrop();
                    request.noFade = true;
                    request.placeholder(R.color.placeholder_bg);
                    request.into(seriesHolder.thumbnail, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 1-based row number shown beside the title
                int normalPosition = 1;
                for (int i = 1; i < position + 1; ++i) {
                    ++normalPosition;
                }

                seriesHolder.numberText.setText(String.valueOf(normalPosition));
                seriesHolder.titleText.setText(((ChannelItem) this.items.get(position)).name);
                seriesHolder.container.setOnClickListener(new StreamItemClickListener(this, position, seriesHolder, 1));
                if (this.selectedPosition > -1) {
                    if (this.selectedPosition == position) {
                        if (Boolean.TRUE.equals(this.focusEnabled)) {
                            seriesHolder.container.requestFocus();
                        }

                        seriesHolder.numberText.setTextColor(ContextCompat.getColor((PlayerLiveActivity) this.context, R.color.text_selected));
                        seriesHolder.titleText.setTextColor(ContextCompat.getColor((PlayerLiveActivity) this.context, R.color.text_selected));
                    } else {
                        seriesHolder.numberText.setTextColor(ContextCompat.getColor((PlayerLiveActivity) this.context, R.color.text_normal));
                        seriesHolder.titleText.setTextColor(ContextCompat.getColor((PlayerLiveActivity) this.context, R.color.text_normal));
                    }
                } else {
                    seriesHolder.numberText.setTextColor(ContextCompat.getColor((PlayerLiveActivity) this.context, R.color.text_normal));
                    seriesHolder.titleText.setTextColor(ContextCompat.getColor((PlayerLiveActivity) this.context, R.color.text_normal));
                }
                return;
            }

            // Server row: a name and a selected icon, with no image or number.
            case 2: {
                ServerViewHolder serverHolder = (ServerViewHolder) holder;
                serverHolder.nameText.setText(((ServerItem) this.items.get(position)).name);
                if (this.selectedPosition > -1) {
                    if (this.selectedPosition == position) {
                        // Because && short-circuits, extra is unboxed only when focusEnabled is
                        // true. Both must be true for the row to take focus.
                        if (this.focusEnabled && (Boolean) this.extra) {
                            serverHolder.rowView.requestFocus();
                        }

                        // GONE also frees the icon's layout space.
                        serverHolder.selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        serverHolder.selectedIcon.setVisibility(View.GONE);
                    }
                } else {
                    serverHolder.selectedIcon.setVisibility(View.GONE);
                }

                // Server rows pass code 12 to MultiActionClickListener along with this adapter and
                // the holder. Seasons, tabs and episode streams pass 19, 23 and 25.
                serverHolder.rowView.setOnClickListener(new MultiActionClickListener(this, 12, serverHolder));
                return;
            }

            // Season row: title and color only. Colors need context to be a DetailsSeriesActivity,
            // which only the type-3 constructor supplies.
            case 3: {
                SeasonViewHolder seasonHolder = (SeasonViewHolder) holder;
                seasonHolder.titleText.setText(((SeasonItem) this.items.get(position)).title);
                seasonHolder.rowView.setOnClickListener(new MultiActionClickListener(this, 19, seasonHolder));
                if (this.selectedPosition > -1) {
                    if (this.selectedPosition == position) {
                        if (Boolean.TRUE.equals(this.focusEnabled)) {
                            seasonHolder.rowView.requestFocus();
                        }

                        seasonHolder.titleText.setTextColor(ContextCompat.getColor((DetailsSeriesActivity) this.context, R.color.text_selected));
                    } else {
                        seasonHolder.titleText.setTextColor(ContextCompat.getColor((DetailsSeriesActivity) this.context, R.color.text_normal));
                    }
                } else {
                    seasonHolder.titleText.setTextColor(ContextCompat.getColor((DetailsSeriesActivity) this.context, R.color.text_normal));
                }

                return;
            }

            case 4: {
                EpgViewHolder tabHolder = (EpgViewHolder) holder;
                // toUpperCase() uses the device's default locale, so the same title can render
                // differently across locales. A null title throws NullPointerException.
                tabHolder.titleText.setText(((SeasonItem) this.items.get(position)).title.toUpperCase());
                tabHolder.rowView.setOnClickListener(new MultiActionClickListener(this, 23, tabHolder));
                if (this.selectedPosition > -1) {
                    if (this.selectedPosition == position) {
                        if (Boolean.TRUE.equals(this.focusEnabled)) {
                            tabHolder.rowView.requestFocus();
                        }

                        tabHolder.titleText.setTextColor(ContextCompat.getColor((Context) this.context, R.color.text_selected));
                    } else {
                        tabHolder.titleText.setTextColor(ContextCompat.getColor((Context) this.context, R.color.text_normal));
                    }
                } else {
                    tabHolder.titleText.setTextColor(ContextCompat.getColor((Context) this.context, R.color.text_normal));
                }

                return;
            }

            // Episode stream row. It matches type 1, except that the image keeps Picasso's fade-in
            // because noFade is not set, and a selectedIndicator view is shown or hidden together
            // with the color.
            case 5: {
                CategoryItemViewHolder episodeHolder = (CategoryItemViewHolder) holder;
                try {
                    // Same empty-path replacement as in type 0. A null imageUrl throws and is only
                    // logged.
                    RequestCreator request = Picasso.get().load(((ChannelItem) this.items.get(position)).imageUrl.isEmpty()
                            ? "null" : ((ChannelItem) this.items.get(position)).imageUrl);
                    request.data.resize(300, 300);
                    request.centerCrop();
                    request.placeholder(R.color.placeholder_bg);
                    request.into(episodeHolder.thumbnail, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                episodeHolder.titleText.setText(((ChannelItem) this.items.get(position)).name);
                episodeHolder.rowView.setOnClickListener(new MultiActionClickListener(this, 25, episodeHolder));
                if (this.selectedPosition > -1) {
                    if (this.selectedPosition == position) {
                        if (Boolean.TRUE.equals(this.focusEnabled)) {
                            episodeHolder.rowView.requestFocus();
                        }

                        episodeHolder.titleText.setTextColor(ContextCompat.getColor((Context) this.context, R.color.text_selected));
                        episodeHolder.selectedIndicator.setVisibility(View.VISIBLE);
                    } else {
                        episodeHolder.titleText.setTextColor(ContextCompat.getColor((Context) this.context, R.color.text_normal));
                        episodeHolder.selectedIndicator.setVisibility(View.GONE);
                    }
                } else {
                    episodeHolder.titleText.setTextColor(ContextCompat.getColor((Context) this.context, R.color.text_normal));
                    episodeHolder.selectedIndicator.setVisibility(View.GONE);
                }
            }
        }
    }
}
