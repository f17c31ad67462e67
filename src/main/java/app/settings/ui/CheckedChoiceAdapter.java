/*
 * Renders a single-choice string list in which the row whose position equals selectedIndex[0] is
 * styled as selected. The same one-element array is handed to the click listener, so writing to it
 * and calling notifyDataSetChanged redraws the marks.
 */
package app.settings.ui;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import lantevik.welmetro.activity.setting.SettingActivity;

public final class CheckedChoiceAdapter extends ArrayAdapter<String> {
    /**
     * One-element array so the selection can change from outside after construction; only element
     * 0 is read.
     */
    public final int[] selectedIndex;

    public CheckedChoiceAdapter(SettingActivity ctx,
                                String[] items, int[] selectedIndex) {
        super(ctx, android.R.layout.simple_list_item_single_choice, items);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // Rows that are not a CheckedTextView come back unstyled.
        if (view instanceof CheckedTextView) {
            CheckedTextView checkedTextView = (CheckedTextView) view;
            // A value of -1 or past the last row highlights nothing.
            boolean isSelected = (position == selectedIndex[0]);

            // Both states set every property, because convertView may be a recycled row that was
            // styled as selected before.
            checkedTextView.setChecked(isSelected);
            checkedTextView.setTextColor(isSelected ? 0xFFF5B82E : 0xFFFFFFFF);
            checkedTextView.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);

            ColorStateList tint = ColorStateList.valueOf(
                    isSelected ? 0xFFF5B82E : 0xFFB8BFCF
            );
            checkedTextView.setCheckMarkTintList(tint);
        }
        return view;
    }
}
