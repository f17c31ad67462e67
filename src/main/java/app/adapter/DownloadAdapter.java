/*
 * Lists downloaded videos from DownloadItem entries in models_row_download rows, showing the
 * title, the cover and a size string read from the saved file on each bind. The Context argument
 * is not kept, and the dispatcher is only stored here. The MultiActionClickListener receives this
 * adapter, mode 13 and the holder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import java.io.File;
import java.util.ArrayList;

import app.click.MultiActionClickListener;
import app.decoder.CallbackDispatcher;
import app.item.DownloadItem;
import app.ui.AppUtils;
import lantevik.welmetro.R;

/**
 * The downloaded videos: cover, title and the size of the saved file. A tap plays it
 * (MultiActionClickListener mode 13, through the dispatcher's DownloadActivity).
 */
public class DownloadAdapter extends BaseListAdapter {

    public final ArrayList items;
    public final CallbackDispatcher dispatcher;

    public DownloadAdapter(Context context, ArrayList items, CallbackDispatcher dispatcher) {
        this.items = items;
        this.dispatcher = dispatcher;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.models_row_download, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DownloadViewHolder holder = (DownloadViewHolder) viewHolder;
        DownloadItem item = (DownloadItem) items.get(position);
        holder.titleText.setText(item.title);
        // A null or empty path gives size 0 without touching the disk. File.length() also returns
        // 0 for a file that no longer exists, so a deleted download shows a size of 0 rather than
        // failing.
        long size = item.filePath == null || item.filePath.isEmpty() ? 0L : new File(item.filePath).length();
        holder.infoText.setText(AppUtils.formatFileSize(size));
        loadImage(holder.imageView, item.cover);
        holder.rowView.setOnClickListener(new MultiActionClickListener(this, 13, holder));
    }
}
