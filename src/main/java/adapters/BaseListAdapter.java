package adapters;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import B6.F_2;
import B6.z_2;
import lantevik.welmetro.R;

/**
 * A list adapter whose rows are redrawn from its list with refresh().
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter {

    public final void refresh() {
        notifyDataSetChanged();
    }

    /** Shows the image at url in view (the placeholder while loading or without one). */
    public static void loadImage(ImageView view, String url) {
        try {
            F_2 request = z_2.d().e(url == null || url.isEmpty() ? "null" : url);
            request.f(R.color.placeholder_bg);
            request.e(view, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
