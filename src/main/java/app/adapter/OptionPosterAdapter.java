/*
 * Drives two unrelated lists with one adapter: the player's playback speed menu and a grid of
 * square channel posters. The constructor fixes kind and fills the four Object slots, and count,
 * id, create and bind each switch on kind and cast those slots back. Speed rows pass taps to
 * RowClickListener mode 0, which reads selectedOrSize, the speed array and the control view back
 * from this adapter. Poster cells pass taps to MultiActionClickListener with code 17.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.nemosofts.view.ImageHelperView;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import app.callback.MultiCallback;
import app.click.MultiActionClickListener;
import app.item.ChannelItem;
import support.CommonHelper;
import app.ui.AppUtils;
import lantevik.welmetro.R;

// Kind 0 lists playback speed options, kind 1 shows a grid of channel posters.
public final class OptionPosterAdapter extends RecyclerView.Adapter {
    /**
     * kind is fixed by the constructor. In kind 0, items holds the labels, speedsOrCallback the
     * speeds, controlViewOrTvBox the PlayerControlView and selectedOrSize the selected index. In kind 1, items
     * holds the channels, speedsOrCallback the callback, controlViewOrTvBox the TV-box flag and
     * selectedOrSize the cell size in pixels.
     */
    public final int kind;
    public final Object controlViewOrTvBox;
    public final Object items;
    public final Object speedsOrCallback;
    /**
     * Not final, so the selected index can change after construction; a row shows the moved marker
     * only once it is rebound.
     */
    public int selectedOrSize;

    /**
     * The cell size comes from AppUtils.getItemSize with 8 on a TV box and 6 otherwise. The TV
     * flag is stored as a boxed Boolean and decides the decode size in bind.
     */
    public OptionPosterAdapter(Context context, ArrayList channels, MultiCallback multiCallback) {
        this.kind = 1;
        this.items = channels;
        this.speedsOrCallback = multiCallback;
        this.selectedOrSize = AppUtils.getItemSize(context, AppUtils.isTvBox(context) ? 8 : 6);
        this.controlViewOrTvBox = AppUtils.isTvBox(context);
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((String[]) this.items).length;
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * Kind 1 uses the position as the id; kind 0 gets RecyclerView's default of NO_ID.
     */
    @Override
    public long getItemId(int i) {
        switch (this.kind) {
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
                OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
                String[] labels = (String[]) this.items;
                if (position < labels.length) {
                    optionViewHolder.nameText.setText(labels[position]);
                }
                // For kind 0, selectedOrSize holds the index of the selected option.
                int selectedIndex = this.selectedOrSize;
                View marker = optionViewHolder.selectedView;
                View row = optionViewHolder.itemView;
                if (position == selectedIndex) {
                    row.setSelected(true);
                    // INVISIBLE keeps the marker's space, so labels line up on every row.
                    marker.setVisibility(View.VISIBLE);
                } else {
                    row.setSelected(false);
                    marker.setVisibility(View.INVISIBLE);
                }
                // The listener captures this bind-time position and compares it with
                // selectedOrSize when tapped.
                row.setOnClickListener(new RowClickListener(this, position, 0));
                return;
            default:
                PosterViewHolder posterViewHolder = (PosterViewHolder) viewHolder;
                // The TV flag is compared with Boolean.TRUE.equals, so a null flag counts as not a
                // TV box.
                Boolean tvBox = (Boolean) this.controlViewOrTvBox;
                List list = (ArrayList) this.items;
                ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                ImageHelperView imageHelperView = posterViewHolder.imageView;
                imageHelperView.setScaleType(scaleType);
                // Image and container are both square, selectedOrSize by selectedOrSize pixels.
                imageHelperView.setLayoutParams(new RelativeLayout.LayoutParams(this.selectedOrSize, this.selectedOrSize));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.selectedOrSize, this.selectedOrSize);
                View container = posterViewHolder.container;
                container.setLayoutParams(layoutParams);
                try {
                    RequestCreator request = Picasso.get().load(((ChannelItem) list.get(position)).imageUrl.isEmpty() ? "null" : ((ChannelItem) list.get(position)).imageUrl);
                    // On a TV box the image is decoded at the cell size, for example 240 by 240
                    // for a 240-pixel cell; otherwise it is always decoded at 300 by 300, whatever
                    // the cell size. centerCrop needs this resize.
                    request.data.resize(Boolean.TRUE.equals(tvBox) ? this.selectedOrSize : 300, !Boolean.TRUE.equals(tvBox) ? 300 : this.selectedOrSize);
                    request.centerCrop();
                    // Setting noFade on the request turns off Picasso's fade-in when the image
                    // arrives.
                    request.noFade = true;
                    request.placeholder(R.color.placeholder_bg);
                    request.into(imageHelperView, null);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The listener gets the holder and code 17 rather than a captured position.
                container.setOnClickListener(new MultiActionClickListener(this, 17, posterViewHolder));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                // Inflating with the control view's context gives the row that context's theme.
                View view = LayoutInflater.from(((PlayerControlView) this.controlViewOrTvBox).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false);
                return new OptionViewHolder(view);
            default:
                return new PosterViewHolder(CommonHelper.inflate(viewGroup, R.layout.row_poster, viewGroup, false));
        }
    }

    /**
     * selectedOrSize is left at 0, so the first option is marked until it is set. speeds must be
     * at least as long as labels, because mode 0 clicks index it by label position.
     */
    public OptionPosterAdapter(PlayerControlView controlView, String[] labels, float[] speeds) {
        this.kind = 0;
        this.controlViewOrTvBox = controlView;
        this.items = labels;
        this.speedsOrCallback = speeds;
    }
}
