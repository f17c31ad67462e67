package D1;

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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import lantevik.welmetro.activity.DetailsSeriesActivity;

import app.adapter.EpisodeViewHolder;
import adapter.ItemLongClickListener;
import app.adapter.ItemViewHolder;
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

/**
 * d fixes the kind. Kind 0 holds setting names in e, descriptions in f, icons in g_2 and the w_2
 * in h. Kind 1 holds episodes in e and a FavoritesStore in h. Kind 2 holds entries in f and the
 * Context in e. Kind 3 holds one channel list in both e and f. Only kind 2 counts from f.
 */
public final class r_2 extends RecyclerView.Adapter {
    public final int d;
    public final Object h;
    public Object e;
    public final Object f;
    public Object g_2;

    public r_2(Context context, ArrayList arrayList, MultiCallback multiCallback) {
        this.d = 2;
        this.f = arrayList;
        this.g_2 = multiCallback;
        this.e = context;
        this.h = new FavoritesStore(context);
    }

    @Override
    public final int getItemCount() {
        switch (this.d) {
            case 0:
                return ((String[]) this.e).length;
            case 1:
                return ((ArrayList) this.e).size();
            case 2:
                return ((ArrayList) this.f).size();
            default:
                return ((ArrayList) this.e).size();
        }
    }

    @Override
    public long getItemId(int i) {
        switch (this.d) {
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
        switch (this.d) {
            case 0:
                q_2 settingItemHolder = (q_2) viewHolder;
                View view = settingItemHolder.itemView;
                // Unsupported rows are collapsed to 0 by 0 instead of removed, so adapter
                // positions keep matching the arrays. -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                if (h(position)) {
                    view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                } else {
                    view.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                TextView textView = settingItemHolder.u;
                String[] strArr = (String[]) this.e;
                textView.setText(strArr[position]);
                // f starts as all nulls, so descriptions stay hidden until a value is stored.
                String str = ((String[]) this.f)[position];
                TextView textView2 = settingItemHolder.v;
                if (str == null) {
                    textView2.setVisibility(View.GONE);
                } else {
                    textView2.setText(str);
                    textView2.setVisibility(View.VISIBLE);
                }
                // The icon array must be at least as long as the name array.
                Drawable drawable = ((Drawable[]) this.g_2)[position];
                ImageView imageView = settingItemHolder.w;
                if (drawable == null) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setImageDrawable(drawable);
                }
                return;
            case 1:
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) viewHolder;
                ArrayList arrayList = (ArrayList) this.e;
                try {
                    RequestCreator request = Picasso.get().load(((Episode) arrayList.get(position)).coverUrl.isEmpty() ? "null" : ((Episode) arrayList.get(position)).coverUrl);
                    request.data.resize(450, 300);
                    request.centerCrop();
                    request.placeholder(2131099686);
                    request.into(episodeViewHolder.imageView, new ImageLoadCallback(this, episodeViewHolder, false));
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                ProgressBar progressBar = episodeViewHolder.progressBar;
                episodeViewHolder.titleText.setText(((Episode) arrayList.get(position)).title);
                try {
                    // A positive value shows the bar. A value beyond int range throws
                    // ArithmeticException and, like any other failure, hides it.
                    long seek = ((FavoritesStore) this.h).getSeekProgress("epi_seek", ((Episode) arrayList.get(position)).id, ((Episode) arrayList.get(position)).title);
                    if (seek > 0) {
                        progressBar.setVisibility(View.VISIBLE);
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
                    // Examples: 10 maps to 5.0, 5.5 to 3.0 and 1 to 1.0. An empty rating becomes
                    // "0", giving about 0.56. Text that does not parse gives 0.
                    String str2 = ((Episode) arrayList.get(position)).rating.isEmpty() ? "0" : ((Episode) arrayList.get(position)).rating;
                    // Maps a 1..10 rating onto the 1..5 star scale.
                    ratingBar.setRating((float) ((str2 != null && !str2.isEmpty()) ? (Double.parseDouble(str2) - 1.0d) * 4.0d / 9.0d + 1.0d : 0.0d));
                } catch (Exception ignored) {
                    ratingBar.setRating(0.0f);
                }
                TextView textView3 = episodeViewHolder.durationText;
                try {
                    textView3.setText(AppUtils.formatDuration(((Episode) arrayList.get(position)).duration));
                } catch (Exception ignored) {
                    textView3.setText("0");
                }
                episodeViewHolder.infoText.setText(((Episode) arrayList.get(position)).info);
                episodeViewHolder.itemLayout.setOnClickListener(new MultiActionClickListener(this, 14, episodeViewHolder));
                return;
            case 2:
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                List list = (ArrayList) this.f;
                String str3 = ((SingleStreamItem) list.get(position)).name;
                String string = ((Context) this.e).getString(2131886616) + " " + ((SingleStreamItem) list.get(position)).url;
                TextView textView4 = itemViewHolder.nameText;
                textView4.setText(str3);
                TextView textView5 = itemViewHolder.valueText;
                textView5.setText(string);
                itemViewHolder.container.setOnClickListener(new StreamItemClickListener(this, itemViewHolder, position, 4));
                ImageHelperView imageHelperView = itemViewHolder.iconView;
                // Cycles through seven icons by position.
                int iconIndex = 1;
                // Equivalent to position % 7 + 1. Positions 0, 6 and 7 give 1, 7 and 1.
                for (int i2 = 1; i2 < position + 1; i2++) {
                    int next = iconIndex + 1;
                    iconIndex = next > 7 ? 1 : next;
                }
                // Index 1 falls through to default.
                switch (iconIndex) {
                    case 2:
                        imageHelperView.setImageResource(2131099709);
                        break;
                    case 3:
                        imageHelperView.setImageResource(2131099710);
                        break;
                    case 4:
                        imageHelperView.setImageResource(2131099711);
                        break;
                    case 5:
                        imageHelperView.setImageResource(2131099712);
                        break;
                    case 6:
                        imageHelperView.setImageResource(2131099713);
                        break;
                    case 7:
                        imageHelperView.setImageResource(2131099714);
                        break;
                    default:
                        imageHelperView.setImageResource(2131099708);
                        break;
                }
                itemViewHolder.container.setOnLongClickListener(new ItemLongClickListener(this, itemViewHolder, 1));
                return;
            default:
                CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
                String str4 = ((ChannelItem) ((ArrayList) this.e).get(position)).name;
                TextView textView6 = cardViewHolder.nameText;
                textView6.setText(str4);
                try {
                    RequestCreator request2 = Picasso.get().load(((ChannelItem) ((ArrayList) this.e).get(position)).imageUrl.isEmpty() ? "null" : ((ChannelItem) ((ArrayList) this.e).get(position)).imageUrl);
                    request2.placeholder(2131230888);
                    request2.into(cardViewHolder.imageView, null);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // Mode 3 reaches the default branch of n_2.
                cardViewHolder.container.setOnClickListener(new n_2(this, position, 3));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.d) {
            case 0:
                w_2 controlView = (w_2) this.h;
                View view = LayoutInflater.from(controlView.getContext()).inflate(2131558522, viewGroup, false);
                return new q_2(controlView, view);
            case 1:
                View h = CommonHelper.inflate(viewGroup, 2131558608, viewGroup, false);
                return new EpisodeViewHolder(h);
            case 2:
                View h2 = CommonHelper.inflate(viewGroup, 2131558622, viewGroup, false);
                return new ItemViewHolder(h2);
            default:
                View h3 = CommonHelper.inflate(viewGroup, 2131558600, viewGroup, false);
                return new CardViewHolder(h3);
        }
    }

    // Settings rows are shown only when the player supports the matching commands.
    public boolean h(int i) {
        // With no r0_3 every row is collapsed. Row 0 needs I(13), row 1 needs both I(30) and
        // I(29), and every later row is always shown.
        w_2 controlView = (w_2) this.h;
        Player player = controlView.r0_3;
        boolean z = false;
        if (player == null) {
            return false;
        }
        if (i != 0) {
            if (i != 1) {
                return true;
            }
            if (player.isCommandAvailable(30) && controlView.r0_3.isCommandAvailable(29)) {
                z = true;
            }
            return z;
        }
        return player.isCommandAvailable(13);
    }

    /**
     * Passing the same list as e and f makes n_2's lookup return the first position with an equal
     * id.
     */
    public r_2(ArrayList arrayList, SelectionHandler selectionHandler) {
        this.d = 3;
        this.e = arrayList;
        this.f = arrayList;
        this.h = selectionHandler;
    }

    public r_2(DetailsSeriesActivity detailsSeriesActivity, ArrayList arrayList, String str, EpisodePlayListener episodePlayListener) {
        this.d = 1;
        this.e = arrayList;
        this.f = episodePlayListener;
        this.g_2 = str;
        this.h = new FavoritesStore(detailsSeriesActivity);
    }

    public r_2(w_2 controlView, String[] strArr, Drawable[] drawableArr) {
        this.d = 0;
        this.h = controlView;
        this.e = strArr;
        // A fresh array of nulls, so every description starts hidden.
        this.f = new String[strArr.length];
        this.g_2 = drawableArr;
    }
}
