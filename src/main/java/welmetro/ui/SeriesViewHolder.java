package welmetro.ui;

import N1.c0_2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

/**
 * Holder for viewType 1 rows. Its fields stay null until the adapter assigns them after
 * construction.
 */
public class SeriesViewHolder extends c0_2 {

    public TextView numberText;
    public ImageHelperView thumbnail;
    public TextView titleText;

    public LinearLayout container;

    public SeriesViewHolder(View itemView) {
        super(itemView);
    }
}
