/*
 * Backs four kinds of RecyclerView list with one adapter: player setting rows, episode rows,
 * stream entry rows and channel cards. Each constructor fixes kind and fills the five untyped
 * Object slots. getItemCount, getItemId, onCreateViewHolder and onBindViewHolder all switch on
 * kind and cast those slots back, so a slot holding the wrong type fails with a ClassCastException
 * only when that method runs. onCreateViewHolder picks the row layout and onBindViewHolder fills
 * it; kinds 1 to 3 also attach click listeners that receive this adapter, and RowClickListener
 * reads items, data and helper back when a kind 3 card is tapped.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerControlView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import lantevik.welmetro.activity.DetailsSeriesActivity;

import adapter.ItemLongClickListener;
import app.callback.EpisodePlayListener;
import app.callback.MultiCallback;
import app.click.MultiActionClickListener;
import app.store.FavoritesStore;
import helper.ImageLoadCallback;
import holder.CardViewHolder;
import app.item.ChannelItem;
import item.SingleStreamItem;
import app.model.Episode;
import welmetro.ui.StreamItemClickListener;
import support.CommonHelper;
import ui.SelectionHandler;
import app.ui.AppUtils;
import lantevik.welmetro.R;

/**
 * kind is fixed by the constructor. Kind 0 holds setting names in items, descriptions in data,
 * icons in extra and the PlayerControlView in helper. Kind 1 holds episodes in items, the EpisodePlayListener in
 * data, the cover in extra and a FavoritesStore in helper. Kind 2 holds entries in data, the
 * Context in items, the callback in extra and a FavoritesStore in helper. Kind 3 holds one channel
 * list in both items and data and the SelectionHandler in helper. Only kind 2 counts from data.
 */
public final class MultiListAdapter extends RecyclerView.Adapter {
    /**
     * Set once by the chosen constructor to 0, 1, 2 or 3; every switch sends any value other than
     * its listed cases to the default branch, which is the kind 3 code.
     */
    public final int kind;
    public final Object helper;
    /**
     * items and extra are not final, so a caller can swap them after construction; getItemCount
     * reads items on every call, so the adapter must be notified after a swap or RecyclerView
     * works from a stale count.
     */
    public Object items;
    /**
     * The reference is final, but kind 0's description array is not: storing a string at data[i]
     * and rebinding row i makes its description appear.
     */
    public final Object data;
    public Object extra;

    /**
     * Kind 2 keeps the Context in items only to fetch the localized URL label in onBindViewHolder.
     */
    public MultiListAdapter(Context context, ArrayList streams, MultiCallback multiCallback) {
        this.kind = 2;
        this.data = streams;
        this.extra = multiCallback;
        this.items = context;
        this.helper = new FavoritesStore(context);
    }

    @Override
    public final int getItemCount() {
        // Kind 2's items slot holds a Context rather than a list, which is why its count has to
        // come from data.
        switch (this.kind) {
            case 0:
                return ((String[]) this.items).length;
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.data).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public long getItemId(int i) {
        // Kinds 0 and 1 use the position as the id; kinds 2 and 3 get RecyclerView's default of
        // NO_ID. The ids only matter if stable ids are turned on for this adapter.
        switch (this.kind) {
            case 0:
                return i;
            case 1:
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.kind) {
            case 0:
                PlayerSettingViewHolder settingItemHolder = (PlayerSettingViewHolder) viewHolder;
                View view = settingItemHolder.itemView;
                // Unsupported rows are collapsed to 0 by 0 instead of removed, so adapter
                // positions keep matching the arrays.
                if (shouldShowSetting(position)) {
                    // Visible rows span the full width and take the height their content needs.
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    view.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                TextView nameText = settingItemHolder.nameText;
                String[] names = (String[]) this.items;
                // Names, descriptions and icons are read at the same position, so the icon array
                // must be at least as long as names or this bind throws.
                nameText.setText(names[position]);
                // data starts as all nulls, so descriptions stay hidden until a value is stored.
                String description = ((String[]) this.data)[position];
                TextView descriptionText = settingItemHolder.descriptionText;
                if (description == null) {
                    descriptionText.setVisibility(View.GONE);
                } else {
                    descriptionText.setText(description);
                    descriptionText.setVisibility(View.VISIBLE);
                }
                Drawable drawable = ((Drawable[]) this.extra)[position];
                ImageView imageView = settingItemHolder.iconView;
                if (drawable == null) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setImageDrawable(drawable);
                }
                return;
            case 1:
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) viewHolder;
                ArrayList episodes = (ArrayList) this.items;
                try {
                    // Picasso rejects an empty path, so an empty coverUrl is replaced with a
                    // non-empty string and the load resolves without the exception. Any exception
                    // here is printed and the rest of the row still binds.
                    RequestCreator request = Picasso.get().load(((Episode) episodes.get(position)).coverUrl.isEmpty() ? "null" : ((Episode) episodes.get(position)).coverUrl);
                    // Picasso's centerCrop needs a target size, so the 450 by 300 resize must be
                    // set before centerCrop.
                    request.data.resize(450, 300);
                    request.centerCrop();
                    request.placeholder(R.color.placeholder_bg);
                    // The callback gets this adapter and the holder.
                    request.into(episodeViewHolder.imageView, new ImageLoadCallback(this, episodeViewHolder, false));
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                ProgressBar progressBar = episodeViewHolder.progressBar;
                episodeViewHolder.titleText.setText(((Episode) episodes.get(position)).title);
                try {
                    // Saved progress is looked up under the "epi_seek" key using the episode's id
                    // and title. A value of 0 or less hides the bar, and so does any exception
                    // from the lookup.
                    long seek = ((FavoritesStore) this.helper).getSeekProgress("epi_seek", ((Episode) episodes.get(position)).id, ((Episode) episodes.get(position)).title);
                    if (seek > 0) {
                        progressBar.setVisibility(View.VISIBLE);
                        // The cast keeps only the low 32 bits; when the long does not fit, for
                        // example 3,000,000,000, the comparison throws and the catch hides the
                        // bar.
                        int progress = (int) seek;
                        if (seek != progress) {
                            throw new ArithmeticException();
                        }
                        progressBar.setProgress(progress);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                    progressBar.setVisibility(View.GONE);
                }
                RatingBar ratingBar = episodeViewHolder.ratingBar;
                try {
                    // An empty rating becomes "0", which maps to (0 - 1) * 4 / 9 + 1, about 0.56
                    // stars; "10" gives 5 and "5.5" gives 3. A null or non-numeric rating throws,
                    // and the catch sets 0.
                    String rating = ((Episode) episodes.get(position)).rating.isEmpty() ? "0" : ((Episode) episodes.get(position)).rating;
                    // Maps a 1..10 rating onto the 1..5 star scale.
                    ratingBar.setRating((float) ((rating != null && !rating.isEmpty()) ? (Double.parseDouble(rating) - 1.0d) * 4.0d / 9.0d + 1.0d : 0.0d));
                } catch (Exception ignored) {
                    ratingBar.setRating(0.0f);
                }
                TextView durationText = episodeViewHolder.durationText;
                try {
                    // If formatting the duration throws, the row shows "0".
                    durationText.setText(AppUtils.formatDuration(((Episode) episodes.get(position)).duration));
                } catch (Exception ignored) {
                    durationText.setText("0");
                }
                episodeViewHolder.infoText.setText(((Episode) episodes.get(position)).info);
                // The listener gets the holder rather than a captured position, together with code
                // 14.
                episodeViewHolder.itemLayout.setOnClickListener(new MultiActionClickListener(this, 14, episodeViewHolder));
                return;
            case 2:
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                List list = (ArrayList) this.data;
                String name = ((SingleStreamItem) list.get(position)).name;
                // The second line is the localized label, one space, then the entry's URL as
                // stored.
                String urlLine = ((Context) this.items).getString(R.string.url_label) + " " + ((SingleStreamItem) list.get(position)).url;
                itemViewHolder.nameText.setText(name);
                itemViewHolder.valueText.setText(urlLine);
                // The tap listener captures the bind-time position with mode 4; the long-press
                // listener below gets the holder with mode 1.
                itemViewHolder.container.setOnClickListener(new StreamItemClickListener(this, itemViewHolder, position, 4));
                ImageHelperView imageHelperView = itemViewHolder.iconView;
                // Cycles through seven icons by position.
                int iconIndex = 1;
                // The loop steps the index once per position and wraps from 7 to 1, which gives
                // position % 7 + 1: position 0 gets 1, 6 gets 7, 7 gets 1 again, and 15 gets 2.
                for (int i2 = 1; i2 < position + 1; i2++) {
                    int next = iconIndex + 1;
                    iconIndex = next > 7 ? 1 : next;
                }
                switch (iconIndex) {
                    case 2:
                        imageHelperView.setImageResource(R.color.entry_icon_2);
                        break;
                    case 3:
                        imageHelperView.setImageResource(R.color.entry_icon_3);
                        break;
                    case 4:
                        imageHelperView.setImageResource(R.color.entry_icon_4);
                        break;
                    case 5:
                        imageHelperView.setImageResource(R.color.entry_icon_5);
                        break;
                    case 6:
                        imageHelperView.setImageResource(R.color.entry_icon_6);
                        break;
                    case 7:
                        imageHelperView.setImageResource(R.color.entry_icon_7);
                        break;
                    // Index 1, and only 1, reaches this branch.
                    default:
                        imageHelperView.setImageResource(R.color.entry_icon_1);
                        break;
                }
                itemViewHolder.container.setOnLongClickListener(new ItemLongClickListener(this, itemViewHolder, 1));
                return;
            default:
                CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
                String channelName = ((ChannelItem) ((ArrayList) this.items).get(position)).name;
                cardViewHolder.nameText.setText(channelName);
                try {
                    // Unlike episode covers, channel images are not resized or cropped and no load
                    // callback is given; an empty imageUrl is swapped for a non-empty string for
                    // the same reason as in kind 1.
                    RequestCreator request2 = Picasso.get().load(((ChannelItem) ((ArrayList) this.items).get(position)).imageUrl.isEmpty() ? "null" : ((ChannelItem) ((ArrayList) this.items).get(position)).imageUrl);
                    request2.placeholder(R.drawable.card_placeholder);
                    request2.into(cardViewHolder.imageView, null);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // Mode 3 reaches the default branch of RowClickListener.
                cardViewHolder.container.setOnClickListener(new RowClickListener(this, position, 3));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is ignored because each kind has exactly one row layout.
        switch (this.kind) {
            case 0:
                PlayerControlView controlView = (PlayerControlView) this.helper;
                // Inflating with the control view's context gives the row that context's theme
                // instead of the RecyclerView's.
                View view = LayoutInflater.from(controlView.getContext()).inflate(R.layout.exo_styled_settings_list_item, viewGroup, false);
                return new PlayerSettingViewHolder(controlView, view);
            case 1:
                return new EpisodeViewHolder(CommonHelper.inflate(viewGroup, R.layout.row_episode, viewGroup, false));
            case 2:
                return new ItemViewHolder(CommonHelper.inflate(viewGroup, R.layout.row_entry, viewGroup, false));
            default:
                return new CardViewHolder(CommonHelper.inflate(viewGroup, R.layout.row_card, viewGroup, false));
        }
    }

    // Settings rows are shown only when the player supports the matching commands.
    public boolean shouldShowSetting(int position) {
        // With no player every row is collapsed. Row 0 needs command 13, row 1 needs both 30 and
        // 29, and every later row is always shown.
        PlayerControlView controlView = (PlayerControlView) this.helper;
        Player player = controlView.player;
        boolean shown = false;
        if (player == null) {
            return false;
        }
        // The player is checked on each bind, so a change in available commands shows or hides a
        // row only after that row is rebound.
        if (position != 0) {
            if (position != 1) {
                return true;
            }
            if (player.isCommandAvailable(30) && controlView.player.isCommandAvailable(29)) {
                shown = true;
            }
            return shown;
        }
        return player.isCommandAvailable(13);
    }

    /**
     * Passing the same list as items and data makes RowClickListener's lookup return the first
     * position with an equal id.
     */
    public MultiListAdapter(ArrayList channels, SelectionHandler selectionHandler) {
        // helper is read again by RowClickListener's default branch, which passes the looked-up
        // index to host.controller.selectIndex.
        this.kind = 3;
        this.items = channels;
        this.data = channels;
        this.helper = selectionHandler;
    }

    public MultiListAdapter(DetailsSeriesActivity detailsSeriesActivity, ArrayList episodes, String cover, EpisodePlayListener episodePlayListener) {
        // The FavoritesStore is built from the activity and queried on every episode bind for
        // saved progress.
        this.kind = 1;
        this.items = episodes;
        this.data = episodePlayListener;
        this.extra = cover;
        this.helper = new FavoritesStore(detailsSeriesActivity);
    }

    public MultiListAdapter(PlayerControlView controlView, String[] names, Drawable[] icons) {
        // Bind indexes icons at every name position, so the icon array must be at least as long as
        // names.
        this.kind = 0;
        this.helper = controlView;
        this.items = names;
        this.data = new String[names.length];
        this.extra = icons;
    }
}
