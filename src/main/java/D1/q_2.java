package D1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.common.util.Util;

import lantevik.welmetro.R;

public final class q_2 extends RecyclerView.ViewHolder {
    public final w_2 x;
    public final TextView u;
    public final TextView v;
    public final ImageView w;

    public q_2(w_2 controlView, View view) {
        super(view);
        this.x = controlView;
        // Below 26 the row is explicitly made focusable. The click listener is attached once per
        // holder here, not on every bind.
        if (Util.SDK_INT < 26) {
            view.setFocusable(true);
        }
        this.u = (TextView) view.findViewById(R.id.text_setting_name);
        this.v = (TextView) view.findViewById(R.id.text_setting_description);
        this.w = (ImageView) view.findViewById(R.id.image_setting);
        view.setOnClickListener(new i_2(this, 2));
    }
}
