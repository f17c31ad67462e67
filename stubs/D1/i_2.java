// Stand-in for media3 PlayerControlView.SettingViewHolder's click lambda (library androidx.media3 ui, renamed).
package D1;

import android.view.View;

/**
 * Click on a settings row: tells the row's controller which row was clicked.
 */
public final class i_2 implements View.OnClickListener {
    public final q_2 holder;
    public final int kind;

    public i_2(q_2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.x.onSettingViewClicked(holder.getBindingAdapterPosition());
    }
}
