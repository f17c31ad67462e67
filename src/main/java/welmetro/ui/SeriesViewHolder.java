/*
 * Holds the views of one series row. The fields start null and are filled by
 * StreamListAdapter.onCreateViewHolder for view type 1.
 */
package welmetro.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

public class SeriesViewHolder extends RecyclerView.ViewHolder {

    public TextView numberText;
    public ImageHelperView thumbnail;
    public TextView titleText;

    public LinearLayout container;

    public SeriesViewHolder(View itemView) {
        super(itemView);
    }
}
