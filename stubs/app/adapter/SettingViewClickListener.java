// Stand-in for media3 PlayerControlView.SettingViewHolder's click lambda (library androidx.media3 ui): tells the control view which settings row was clicked.
package app.adapter;

import android.view.View;

public final class SettingViewClickListener implements View.OnClickListener {
    public final PlayerSettingViewHolder holder;

    public SettingViewClickListener(PlayerSettingViewHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.controlView.onSettingViewClicked(holder.getBindingAdapterPosition());
    }
}
