package app.adapter;

import android.view.View;
import android.widget.TextView;

import N1.c0_2;

import lantevik.welmetro.R;

/**
 * One-line row of a list with a highlighted selection (layout models_row_category): categories and picker choices.
 */
public class CategoryViewHolder extends c0_2 {

    public final TextView titleText;
    public final View rowView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        this.titleText = itemView.findViewById(R.id.tv_category_name);
        this.rowView = itemView;
    }
}
