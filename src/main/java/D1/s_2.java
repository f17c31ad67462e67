package D1;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.common.util.Util;

import lantevik.welmetro.R;

/**
 * Row for o_2 kind 0. u shows the option label, and v is the marker shown only on the selected
 * row.
 */
public final class s_2 extends RecyclerView.ViewHolder {
    public final TextView u;
    public final View v;

    public s_2(View view) {
        super(view);
        // Below 26 the row is explicitly made focusable.
        if (Util.SDK_INT < 26) {
            view.setFocusable(true);
        }
        this.u = (TextView) view.findViewById(R.id.text_option_name);
        this.v = view.findViewById(R.id.view_selected);
    }
}
