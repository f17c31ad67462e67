package holder;

import android.view.View;
import android.widget.TextView;
import androidx.nemosofts.view.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Card of a channel grid (layout row_card): the logo with the name under it.
 */
public class CardViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;
    public final ImageHelperView imageView;
    public final View container;

    public CardViewHolder(View itemView) {
        super(itemView);
        this.nameText = itemView.findViewById(R.id.tv_card_name);
        this.imageView = itemView.findViewById(R.id.iv_card_image);
        this.container = itemView.findViewById(R.id.ll_card);
    }
}
