package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * One-line row of a list with a highlighted selection (layout models_row_category): categories and
 * picker choices.
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final View rowView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        this.titleText = itemView.findViewById(R.id.tv_category_name);
        this.rowView = itemView;
    }
}
