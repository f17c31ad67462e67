package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.common.util.Util;

import lantevik.welmetro.R;

/**
 * Row for OptionPosterAdapter kind 0. nameText shows the option label, and selectedView is the
 * marker shown only on the selected row.
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final View selectedView;

    public OptionViewHolder(View view) {
        super(view);
        // Below 26 the row is explicitly made focusable.
        if (Util.SDK_INT < 26) {
            view.setFocusable(true);
        }
        this.nameText = (TextView) view.findViewById(R.id.text_option_name);
        this.selectedView = view.findViewById(R.id.view_selected);
    }
}
