/*
 * Runs one of several load or save jobs for a host screen on a background thread and then updates
 * that screen. The mode from the constructor picks both the job and the activity type the host is
 * cast to. For most modes, onPreExecute shows a dialog or hides views on the main thread,
 * doInBackground fills a list owned by the host or works on storage, and onPostExecute dismisses
 * the dialog, builds an adapter over that list and updates visibility. The host's lists carry the
 * data between phases; only mode 0 returns a value, "1" or "0", and the others return null.
 */
package app.callback;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.catchup.CatchUpActivity;
import lantevik.welmetro.activity.catchup.CatchUpEpgActivity;
import lantevik.welmetro.activity.catchup.CatchUpLiveActivity;
import lantevik.welmetro.activity.setting.SettingActivity;
import lantevik.welmetro.activity.ui.LocalStorageActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;
import welmetro.ui.StreamListAdapter;
import app.ui.AppUtils;

public final class TaskRunner extends AsyncTask {

    public final app.base.BaseActivity host;
    /**
     * Modes: 0 AddSingleURLActivity, 1 CategoriesActivity, 2 DownloadActivity, 3 CatchUpActivity,
     * 4 CatchUpEpgActivity, 5 CatchUpLiveActivity, 6 SettingActivity, 7 LocalStorageActivity, and
     * any other value SingleStreamActivity.
     */
    public final int mode;

    public TaskRunner(app.base.BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Runs on a worker thread, so each mode only fills lists or touches storage here, and the
        // adapters are built later in onPostExecute.
        switch (this.mode) {
            case 0:
                // Single URL add in background
                AddSingleURLActivity activity0 = (AddSingleURLActivity) this.host;
                String status0;
                try {
                    // Saves a SingleStreamItem built from an empty first value and the current
                    // text of the name and URL fields. Any exception becomes status "0", which
                    // onPostExecute turns into an error toast and a visible form.
                    activity0.dbHelper.addSingleStream(new item.SingleStreamItem(
                            "", activity0.nameInput.getText().toString(), activity0.urlInput.getText().toString()));
                    status0 = "1";
                } catch (Exception e) {
                    e.printStackTrace();
                    status0 = "0";
                }
                return status0;

            case 1:
                // Category load
                CategoriesActivity activity1 = (CategoriesActivity) this.host;
                try {
                    // Appends to categories without clearing it first, and onPreExecute for this
                    // mode does not clear it either. isOrderReversed is checked through
                    // Boolean.TRUE.equals, so a null answer leaves the loaded order as it is.
                    activity1.categories.addAll(activity1.catalogueCache.getLiveCategories());
                    if (!activity1.categories.isEmpty() && Boolean.TRUE.equals(activity1.catalogueCache.isOrderReversed())) {
                        Collections.reverse(activity1.categories);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            case 2:
                // Match files in the temp folder with saved downloads
                DownloadActivity activity2 = (DownloadActivity) this.host;
                try {
                    ArrayList savedDownloads = activity2.dbHelper.getDownloads();
                    // Files are looked up in a "temp" folder under the app's external files
                    // directory. listFiles returns null when that folder is missing or unreadable,
                    // which leaves downloads empty.
                    File downloadDir = new File(activity2.getExternalFilesDir("").getAbsolutePath() + File.separator + "temp");
                    File[] tempFiles = downloadDir.listFiles();
                    if (tempFiles != null) {
                        for (File file : tempFiles) {
                            for (int i = 0; i < savedDownloads.size(); i++) {
                                // A file matches the first saved download whose fileName appears
                                // anywhere in the file's name; for example, a file named
                                // abc_part.mp4 matches a download whose fileName is abc. The break
                                // keeps each file to at most one entry, and saved downloads with
                                // no matching file are left out.
                                if (new File(file.getAbsolutePath()).getName().contains(((app.item.DownloadItem) savedDownloads.get(i)).fileName)) {
                                    app.item.DownloadItem downloadItem = (app.item.DownloadItem) savedDownloads.get(i);
                                    // The matched item's filePath is overwritten with the full
                                    // path of the file found on disk.
                                    downloadItem.filePath = file.getAbsolutePath();
                                    activity2.downloads.add(downloadItem);
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            case 3:
                // Catch-up category load
                CatchUpActivity activity3 = (CatchUpActivity) this.host;
                try {
                    // Same load-then-reverse rule as mode 1, this time over the database helper's
                    // catch-up categories.
                    activity3.categories.addAll(activity3.dbHelper.getCatchUpCategories());
                    if (!activity3.categories.isEmpty() && Boolean.TRUE.equals(activity3.dbHelper.isOrderReversed())) {
                        Collections.reverse(activity3.categories);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            case 4:
                // Collect the distinct dates of the EPG entries
                CatchUpEpgActivity activity4 = (CatchUpEpgActivity) this.host;
                try {
                    // fullSdf must match the format of the start strings. An entry that fails to
                    // parse is skipped by the inner catch, and the loop moves on to the next one.
                    SimpleDateFormat fullSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    SimpleDateFormat tabSdf = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    SimpleDateFormat fragmentSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    // Holds the tab labels already used, so dates keeps one entry per day label,
                    // in order of first appearance.
                    HashSet seenDates = new HashSet();

                    for (int i = 0; i < activity4.epgItems.size(); i++) {
                        try {
                            Date parsedDate = fullSdf.parse(((app.item.EpgItem) activity4.epgItems.get(i)).start);
                            if (parsedDate != null) {
                                String tabLabel = tabSdf.format(parsedDate);
                                String fragmentDate = fragmentSdf.format(parsedDate);
                                // Two entries starting on the same day at different hours give the
                                // same label, so only the first one adds a SeasonItem. The label
                                // uses the default locale's month name, while the fragment date
                                // keeps a numeric year-month-day pattern.
                                if (!seenDates.contains(tabLabel)) {
                                    seenDates.add(tabLabel);
                                    activity4.dates.add(new app.item.SeasonItem(tabLabel, fragmentDate));
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            case 5:
                // Load catch-up live items from DB
                CatchUpLiveActivity activity5 = (CatchUpLiveActivity) this.host;
                try {
                    // Loads the streams for the activity's categoryId, then reverses them under
                    // the same rule as modes 1 and 3.
                    activity5.streams.addAll(activity5.dbHelper.getCatchUpStreams(activity5.categoryId));
                    if (!activity5.streams.isEmpty() && Boolean.TRUE.equals(activity5.dbHelper.isOrderReversed())) {
                        Collections.reverse(activity5.streams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            case 6:
                // Cache clearing in background
                Context context = (SettingActivity) this.host;
                File externalCacheDir;
                try {
                    File cacheDir = context.getCacheDir();
                    if (cacheDir != null) {
                        try {
                            if (cacheDir.isDirectory()) {
                                storage.CacheCleaner.deleteDir(cacheDir);
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            cacheDir.delete();
                        } catch (Exception ignored) {
                        }
                    }
                    externalCacheDir = context.getExternalCacheDir();
                    // getExternalCacheDir returns null when shared storage is unavailable, and in
                    // that case the job ends after the internal cache.
                    if (externalCacheDir == null) {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                try {
                    if (externalCacheDir.isDirectory()) {
                        storage.CacheCleaner.deleteDir(externalCacheDir);
                    }
                } catch (Exception ignored) {
                }
                try {
                    externalCacheDir.delete();
                } catch (Exception ignored) {
                }
                return null;

            case 7:
                // Query mp4 and avi videos from the device storage
                LocalStorageActivity activity7 = (LocalStorageActivity) this.host;
                try {
                    Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    // Images.Media._ID names the same _id column the video table has. The
                    // selection matches rows whose mime_type is exactly video/mp4 or
                    // video/x-msvideo, and a null sort order leaves row order to the provider.
                    String[] projection = {MediaStore.Images.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA};
                    String mp4MimeType = "video/mp4";
                    String aviMimeType = "video/x-msvideo";
                    String selection = "mime_type=? OR mime_type=?";
                    String[] selectionArgs = {mp4MimeType, aviMimeType};
                    Cursor cursor = activity7.getContentResolver().query(videoUri, projection, selection, selectionArgs, null);
                    if (cursor != null) {
                        // Each row becomes a LocalItem whose url is the DATA column, the file path
                        // on the device. getColumnIndexOrThrow throws if a column is absent, and
                        // the outer catch prints that exception.
                        while (cursor.moveToNext()) {
                            String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                            app.item.LocalItem video = new app.item.LocalItem();
                            video.title = title;
                            video.url = path;
                            activity7.videos.add(video);
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            default:
                // Load single stream items from local DB
                try {
                    // The cast sits inside the try, so a host of another type is printed here
                    // rather than thrown.
                    SingleStreamActivity activity8 = (SingleStreamActivity) this.host;
                    activity8.streams.addAll(activity8.dbHelper.getSingleStreams());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
        }
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground starts.
        switch (this.mode) {
            case 0:
                AddSingleURLActivity activity0 = (AddSingleURLActivity) this.host;
                // The form stays hidden until onPostExecute either moves on after a save or shows
                // it again on failure.
                AddSingleURLActivity.showForm(activity0, false);
                activity0.loadingDialog.show();
                super.onPreExecute();
                break;

            case 1:
                CategoriesActivity activity1 = (CategoriesActivity) this.host;
                activity1.loadingDialog.show();
                super.onPreExecute();
                break;

            case 2:
                DownloadActivity activity2 = (DownloadActivity) this.host;
                // Clearing here, on the main thread before the scan, keeps a rerun from appending
                // duplicates to downloads. Both content views stay hidden until onPostExecute
                // calls updateListVisibility.
                activity2.downloads.clear();
                activity2.emptyView.setVisibility(View.GONE);
                activity2.recyclerView.setVisibility(View.GONE);
                activity2.progressDialog.show();
                super.onPreExecute();
                break;

            case 3:
                CatchUpActivity activity3 = (CatchUpActivity) this.host;
                activity3.progressDialog.show();
                super.onPreExecute();
                break;

            case 4:
                CatchUpEpgActivity activity4 = (CatchUpEpgActivity) this.host;
                activity4.progressDialog.show();
                super.onPreExecute();
                break;

            case 5:
                CatchUpLiveActivity activity5 = (CatchUpLiveActivity) this.host;
                activity5.progressDialog.show();
                super.onPreExecute();
                break;

            case 6:
                SettingActivity activity6 = (SettingActivity) this.host;
                activity6.loadingDialog.show();
                super.onPreExecute();
                break;

            case 7:
                LocalStorageActivity activity7 = (LocalStorageActivity) this.host;
                // The list stays hidden during the query until onPostExecute calls
                // updateListVisibility.
                activity7.recyclerView.setVisibility(View.GONE);
                activity7.progressDialog.show();
                super.onPreExecute();
                break;

            // Any other mode shows no progress UI.
            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Runs on the main thread with doInBackground's return value, which only mode 0 reads.
        switch (this.mode) {
            case 0:
                String status0 = (String) result;
                AddSingleURLActivity activity0 = (AddSingleURLActivity) this.host;
                activity0.loadingDialog.dismiss();
                // The dialog is dismissed before the finishing check, so it closes even when the
                // activity is going away.
                if (!activity0.isFinishing()) {
                    if (status0.equals("1")) {
                        // On success the stored login type is set to single_stream before the
                        // delayed action is posted.
                        activity0.prefs.setLoginType("single_stream");
                        // The Handler is created on the main thread, so DelayedActionRunnable runs
                        // there after 500 ms.
                        new Handler().postDelayed(new DelayedActionRunnable(activity0, 0), 500);
                    } else {
                        AddSingleURLActivity.showForm(activity0, true);
                        app.toast.ToastHelper.show(activity0, activity0.getString(R.string.error_save_failed), Toast.LENGTH_SHORT);
                    }
                }
                super.onPostExecute(status0);
                break;

            case 1:
                super.onPostExecute((String) result);
                CategoriesActivity activity1 = (CategoriesActivity) this.host;
                activity1.loadingDialog.dismiss();
                if (!activity1.isFinishing()) {
                    // When there are categories, the list gets an ItemAdapter whose clicks go to
                    // CategoryEpgListener, and the search field is shown with editor action mode 1
                    // and the activity's text watcher. With no categories, only
                    // updateListVisibility runs and the search field keeps its current visibility.
                    if (!activity1.categories.isEmpty()) {
                        activity1.categoryAdapter = new app.adapter.ItemAdapter(true, activity1.categories, new CategoryEpgListener(activity1));
                        activity1.categoriesList.setAdapter(activity1.categoryAdapter);
                        EditText searchField = activity1.findViewById(R.id.searchView);
                        searchField.setVisibility(View.VISIBLE);
                        searchField.setOnEditorActionListener(new EditorActionHandler(activity1, 1));
                        searchField.addTextChangedListener(activity1.itemClickListener);
                        activity1.updateListVisibility();
                    } else {
                        activity1.updateListVisibility();
                    }
                }
                break;

            case 2:
                DownloadActivity activity2 = (DownloadActivity) this.host;
                activity2.progressDialog.dismiss();
                if (!activity2.isFinishing()) {
                    if (!activity2.downloads.isEmpty()) {
                        // Download rows report through CallbackDispatcher mode 4, and the list
                        // requests focus when AppUtils.isTvDevice is true.
                        app.adapter.DownloadAdapter downloadAdapter = new app.adapter.DownloadAdapter(activity2, activity2.downloads, new app.decoder.CallbackDispatcher(activity2, 4));
                        activity2.recyclerView.setAdapter(downloadAdapter);
                        if (AppUtils.isTvDevice(activity2)) {
                            activity2.recyclerView.requestFocus();
                        }
                        activity2.updateListVisibility();
                    } else {
                        activity2.updateListVisibility();
                    }
                }
                break;

            case 3:
                super.onPostExecute((String) result);
                CatchUpActivity activity3 = (CatchUpActivity) this.host;
                activity3.progressDialog.dismiss();
                if (!activity3.isFinishing()) {
                    if (!activity3.categories.isEmpty()) {
                        // Same wiring as mode 1, but ItemAdapter's first argument is false, clicks
                        // go to CatchUpClickListener, and the editor action mode is 10.
                        activity3.categoryAdapter = new app.adapter.ItemAdapter(false, activity3.categories, new catchup.CatchUpClickListener(activity3));
                        activity3.recyclerView.setAdapter(activity3.categoryAdapter);
                        EditText searchField = activity3.findViewById(R.id.searchView);
                        searchField.setVisibility(View.VISIBLE);
                        searchField.setOnEditorActionListener(new EditorActionHandler(activity3, 10));
                        searchField.addTextChangedListener(activity3.searchWatcher);
                        activity3.updateListVisibility();
                    } else {
                        activity3.updateListVisibility();
                    }
                }
                break;

            case 4:
                CatchUpEpgActivity activity4 = (CatchUpEpgActivity) this.host;
                super.onPostExecute((String) result);
                activity4.progressDialog.dismiss();
                if (!activity4.isFinishing()) {
                    if (!activity4.dates.isEmpty()) {
                        RecyclerView recyclerView = activity4.findViewById(R.id.recycler_view_channel);
                        recyclerView.setHasFixedSize(true);
                        // Dates appear as a horizontal strip whose clicks go to MultiCallback mode
                        // 5.
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity4, LinearLayoutManager.HORIZONTAL, false));
                        recyclerView.setNestedScrollingEnabled(false);
                        StreamListAdapter dateAdapter = new StreamListAdapter(activity4, activity4.dates, new MultiCallback(activity4, 5));
                        recyclerView.setAdapter(dateAdapter);
                        // The last entry in dates, the last new day seen in EPG order, is loaded
                        // first through EpgLoadTask mode 2; the empty String array is the varargs
                        // argument to execute.
                        app.item.SeasonItem selectedItem = (app.item.SeasonItem) activity4.dates.get(activity4.dates.size() - 1);
                        new app.task.EpgLoadTask(activity4, 2, selectedItem).execute(new String[0]);
                        if (AppUtils.isTvDevice(activity4)) {
                            recyclerView.requestFocus();
                        }
                    } else {
                        activity4.updateListVisibility();
                    }
                }
                break;

            case 5:
                CatchUpLiveActivity activity5 = (CatchUpLiveActivity) this.host;
                super.onPostExecute((String) result);
                activity5.progressDialog.dismiss();
                if (!activity5.isFinishing()) {
                    if (!activity5.streams.isEmpty()) {
                        // Streams use ContentAdapter with CatchUpLiveClickListener, and the search
                        // field uses editor action mode 11.
                        activity5.streamAdapter = new adapters.ContentAdapter(activity5.streams, new catchup.CatchUpLiveClickListener(activity5));
                        activity5.recyclerView.setAdapter(activity5.streamAdapter);
                        EditText searchField = activity5.findViewById(R.id.searchView);
                        searchField.setVisibility(View.VISIBLE);
                        searchField.setOnEditorActionListener(new EditorActionHandler(activity5, 11));
                        searchField.addTextChangedListener(activity5.searchWatcher);
                        activity5.updateListVisibility();
                    } else {
                        activity5.updateListVisibility();
                    }
                }
                break;

            case 6:
                String status1 = (String) result;
                SettingActivity activity6 = (SettingActivity) this.host;
                activity6.loadingDialog.dismiss();
                // This mode has no isFinishing check. The cache size shown is set to 0 MB without
                // measuring the directories, then the items are rebuilt and the adapter is
                // refreshed if it already exists.
                activity6.cacheSize = "0 MB";
                activity6.buildItems();
                adapters.BaseListAdapter adapter = activity6.adapter;
                if (adapter != null) {
                    adapter.refresh();
                }
                super.onPostExecute(status1);
                break;

            case 7:
                LocalStorageActivity activity7 = (LocalStorageActivity) this.host;
                activity7.progressDialog.dismiss();
                if (!activity7.isFinishing()) {
                    if (!activity7.videos.isEmpty()) {
                        // Videos go into ItemAdapter's three-argument form with MultiCallback mode
                        // 21 and 2 as the last argument.
                        app.adapter.ItemAdapter localStorageAdapter = new app.adapter.ItemAdapter(activity7.videos, new MultiCallback(activity7, 21), 2);
                        activity7.recyclerView.setAdapter(localStorageAdapter);
                        activity7.updateListVisibility();
                    } else {
                        activity7.updateListVisibility();
                    }
                }
                break;

            default:
                // No dialog was shown for this mode, so none is dismissed. Rows use
                // MultiListAdapter with MultiCallback mode 24, and the list requests focus on TV
                // devices.
                super.onPostExecute((String) result);
                SingleStreamActivity activity8 = (SingleStreamActivity) this.host;
                if (!activity8.isFinishing()) {
                    if (!activity8.streams.isEmpty()) {
                        app.adapter.MultiListAdapter streamAdapter = new app.adapter.MultiListAdapter(activity8, activity8.streams, new MultiCallback(activity8, 24));
                        activity8.recyclerView.setAdapter(streamAdapter);
                        if (AppUtils.isTvDevice(activity8)) {
                            activity8.recyclerView.requestFocus();
                        }
                        activity8.updateListVisibility();
                    } else {
                        activity8.updateListVisibility();
                    }
                }
                break;
        }
    }
}
