package D1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PosterViewHolder;
import app.callback.MultiCallback;
import app.click.MultiActionClickListener;
import app.item.ChannelItem;
import support.CommonHelper;
import app.ui.AppUtils;

// Kind 0 lists playback speed options, kind 1 shows a grid of channel posters.
public final class o_2 extends RecyclerView.Adapter {
    /**
     * d fixes the kind. In kind 0, f holds labels, g_2 speeds, h the w_2 and e the selected index.
     * In kind 1, f holds channels, g_2 the callback, h the TV-box flag and e the cell size in
     * pixels.
     */
    public final int d;
    public final Object h;
    public final Object f;
    public final Object g_2;
    public int e;

    public o_2(Context context, ArrayList arrayList, MultiCallback multiCallback) {
        this.d = 1;
        this.f = arrayList;
        this.g_2 = multiCallback;
        this.e = AppUtils.getItemSize(context, AppUtils.isTvBox(context) ? 8 : 6);
        this.h = AppUtils.isTvBox(context);
    }

    @Override
    public final int getItemCount() {
        switch (this.d) {
            case 0:
                return ((String[]) this.f).length;
            default:
                return ((ArrayList) this.f).size();
        }
    }

    @Override
    public long getItemId(int i) {
        switch (this.d) {
            case 1:
                // Kind 1 item ids are just positions, so they shift when the list changes.
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.d) {
            case 0:
                s_2 optionViewHolder = (s_2) viewHolder;
                String[] strArr = (String[]) this.f;
                // Positions past the labels leave the text as it was, but the selection marker is
                // still updated.
                if (position < strArr.length) {
                    optionViewHolder.u.setText(strArr[position]);
                }
                int selectedIndex = this.e;
                View view = optionViewHolder.v;
                View view2 = optionViewHolder.itemView;
                if (position == selectedIndex) {
                    view2.setSelected(true);
                    // 0 is VISIBLE and 4 is INVISIBLE. INVISIBLE keeps the marker's space, so
                    // labels line up on every row.
                    view.setVisibility(0);
                } else {
                    view2.setSelected(false);
                    view.setVisibility(4);
                }
                view2.setOnClickListener(new n_2(this, position, 0));
                return;
            default:
                PosterViewHolder posterViewHolder = (PosterViewHolder) viewHolder;
                Boolean bool = (Boolean) this.h;
                List list = (ArrayList) this.f;
                ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                ImageHelperView imageHelperView = posterViewHolder.imageView;
                imageHelperView.setScaleType(scaleType);
                // Image and container are both square, e by e pixels.
                imageHelperView.setLayoutParams(new RelativeLayout.LayoutParams(this.e, this.e));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.e, this.e);
                View view3 = posterViewHolder.container;
                view3.setLayoutParams(layoutParams);
                try {
                    // An empty imageUrl is passed as the literal string "null".
                    RequestCreator request = Picasso.get().load(((ChannelItem) list.get(position)).imageUrl.isEmpty() ? "null" : ((ChannelItem) list.get(position)).imageUrl);
                    // TV boxes request the image at cell size. Other devices request 300 by 300.
                    request.data.resize(Boolean.TRUE.equals(bool) ? this.e : 300, !Boolean.TRUE.equals(bool) ? 300 : this.e);
                    request.centerCrop();
                    request.noFade = true;
                    request.placeholder(2131099686);
                    request.into(imageHelperView, null);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                view3.setOnClickListener(new MultiActionClickListener(this, 17, posterViewHolder));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.d) {
            case 0:
                View view = LayoutInflater.from(((w_2) this.h).getContext()).inflate(2131558523, viewGroup, false);
                return new s_2(view);
            default:
                View h = CommonHelper.inflate(viewGroup, 2131558615, viewGroup, false);
                return new PosterViewHolder(h);
        }
    }

    public o_2(w_2 controlView, String[] strArr, float[] fArr) {
        this.d = 0;
        this.h = controlView;
        this.f = strArr;
        this.g_2 = fArr;
    }
}
