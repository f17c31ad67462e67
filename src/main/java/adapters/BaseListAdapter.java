package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui.AppUtils;
import lantevik.welmetro.R;

/**
 * A list adapter whose rows are redrawn from its list with refresh().
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter {

    public final void refresh() {
        notifyDataSetChanged();
    }

    /** Sets a card's title; the title is left out while the appearance setting ui_card_title is off. */
    public static void showTitle(TextView title, String text) {
        title.setText(text);
        title.setVisibility(AppUtils.getPreferences(title.getContext()).getBoolean("ui_card_title", true) ? View.VISIBLE : View.GONE);
    }

    /** Shows the image at url in view (the placeholder while loading or without one). */
    public static void loadImage(ImageView view, String url) {
        try {
            RequestCreator request = Picasso.get().load(url == null || url.isEmpty() ? "null" : url);
            request.placeholder(R.color.placeholder_bg);
            request.into(view, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
