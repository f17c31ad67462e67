/*
 * On a long press, reads the row's current adapter position and takes the SingleStreamItem at that
 * index of the adapter's data list. It copies the item's URL to the clipboard, labelled with the
 * item's name, and shows the URL in a toast. It returns true to consume the press, and false when
 * the position is out of range or no clipboard service is available.
 */
package adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.adapter.MultiListAdapter;
import app.adapter.ItemViewHolder;
import item.SingleStreamItem;

/**
 * Long press on a row of the single-stream list (MultiListAdapter kind 2): the row's stream URL is
 * copied to the clipboard.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final MultiListAdapter adapter;
    public final ItemViewHolder holder;
    public final int kind;

    public ItemLongClickListener(MultiListAdapter adapter, ItemViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        // getAdapterPosition() gives -1 while the row is being removed or is not yet laid out, and
        // the range check below rejects that value.
        int position = holder.getAdapterPosition();
        ArrayList list = (ArrayList) adapter.data;
        if (position < 0 || position >= list.size()) {
            return false;
        }
        SingleStreamItem item = (SingleStreamItem) list.get(position);
        Context context = (Context) adapter.items;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(item.name, item.url));
        Toast.makeText(context, item.url, Toast.LENGTH_SHORT).show();
        return true;
    }
}
