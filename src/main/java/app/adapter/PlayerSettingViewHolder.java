/*
 * Builds the row holder for MultiListAdapter kind 0 settings. It keeps the PlayerControlView it is
 * given, caches the name, description and icon views, and registers one SettingViewClickListener
 * (mode 2) on the row when constructed. MultiListAdapter's bind then sets the text, visibility and
 * size through these fields.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.common.util.Util;
import androidx.media3.ui.PlayerControlView;

import lantevik.welmetro.R;

public final class PlayerSettingViewHolder extends RecyclerView.ViewHolder {
    public final PlayerControlView controlView;
    public final TextView nameText;
    /**
     * The adapter hides this view whenever the row's description entry is null.
     */
    public final TextView descriptionText;
    public final ImageView iconView;

    public PlayerSettingViewHolder(PlayerControlView controlView, View view) {
        super(view);
        this.controlView = controlView;
        // Below 26 the row is explicitly made focusable. The click listener is attached once per
        // holder here, not on every bind.
        if (Util.SDK_INT < 26) {
            view.setFocusable(true);
        }
        this.nameText = (TextView) view.findViewById(R.id.text_setting_name);
        this.descriptionText = (TextView) view.findViewById(R.id.text_setting_description);
        this.iconView = (ImageView) view.findViewById(R.id.image_setting);
        view.setOnClickListener(new SettingViewClickListener(this, 2));
    }
}
