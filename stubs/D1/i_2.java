// Stand-in for media3 PlayerControlView.SettingViewHolder's click lambda (library androidx.media3 ui, renamed).
package D1;

import android.view.View;

import app.adapter.PlayerSettingViewHolder;

public final class i_2 implements View.OnClickListener {
    public final PlayerSettingViewHolder holder;

    public i_2(PlayerSettingViewHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.controlView.onSettingViewClicked(holder.getBindingAdapterPosition());
    }
}
