package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ActivationActivity;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.SignInDeviceActivity;
import lantevik.welmetro.activity.catchup.CatchUpEpgActivity;
import lantevik.welmetro.activity.epg.EPGTwoActivity;
import lantevik.welmetro.activity.player.PlayerDownloadActivity;
import lantevik.welmetro.activity.player.PlayerLocalActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import lantevik.welmetro.activity.setting.SettingFormatActivity;
import lantevik.welmetro.activity.setting.SettingMultiScreenActivity;
import lantevik.welmetro.activity.setting.SettingTimeFormatActivity;
import lantevik.welmetro.activity.ui.LocalStorageActivity;

import app.action.ActionHelper;
import app.adapter.CategoryViewHolder;
import app.adapter.DownloadAdapter;
import app.adapter.DownloadViewHolder;
import app.adapter.EpgAdapter;
import app.adapter.EpisodeViewHolder;
import app.adapter.FavoriteActionListener;
import app.adapter.FavoriteAdapter;
import app.adapter.FavoriteViewHolder;
import app.adapter.ItemAdapter;
import app.adapter.ItemViewHolder;
import app.adapter.LocalViewHolder;
import app.adapter.PosterClickListener;
import app.adapter.PosterViewHolder;
import app.adapter.SeasonViewHolder;
import app.adapter.ServerViewHolder;
import app.adapter.StreamAdapter;
import app.adapter.StreamClickListener;
import app.adapter.StreamViewHolder;
import app.callback.DeferredAction;
import app.callback.EpisodePlayListener;
import app.callback.MultiCallback;
import app.catchup.CatchUpViewHolder;
import app.catchup.EpgViewHolder;
import app.decoder.CallbackDispatcher;
import app.epg.CategoryAdapter;
import app.epg.CategoryClickListener;
import app.epg.CategoryHolder;
import app.epg.CategoryItemViewHolder;
import app.adapter.MultiListAdapter;
import app.adapter.OptionPosterAdapter;
import app.item.CategoryItem;
import app.item.ChannelItem;
import app.item.DownloadItem;
import app.item.EpgItem;
import app.model.Episode;
import app.item.FavoriteItem;
import app.item.LocalItem;
import app.item.MovieItem;
import app.item.PosterItem;
import app.item.SeasonItem;
import app.item.SeriesItem;
import app.item.ServerItem;
import app.item.StreamItem;
import welmetro.ui.StreamListAdapter;
import app.loader.CachedResponse;
import app.main.AccountSettings;
import app.main.AppDialogs;
import app.state.AppState;
import app.task.EpgLoadTask;
import app.toast.ToastHelper;
import app.util.ApplicationUtil;
import app.youtube.YouTubeUiBinder;

/**
 * One listener type serves many click sites. `mode` picks the branch, and `target` and `payload`
 * are cast to the types that branch expects. If a mode is paired with the wrong objects, the click
 * throws ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * @param v the View that received the click (not used)
     */
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 17: { // radio station -> RadioActivity
                /** Replaces the shared play list with the radio list and starts playback
                 * at the tapped position. */
                OptionPosterAdapter adapter = (OptionPosterAdapter) target;
                PosterViewHolder holder = (PosterViewHolder) payload;
                int holderPosition = holder.getAdapterPosition();
                StreamItem rowItem = (StreamItem) ((ArrayList) adapter.items).get(holderPosition);
                int position = holder.getAdapterPosition();
                RadioActivity activity = (RadioActivity) ((MultiCallback) adapter.speedsOrCallback).target;
                // The adapter position is applied to the play list after it is refilled from
                // radioList, so the adapter and radioList must share one order.
                AppState.position = position;
                ArrayList playList = AppState.liveStreams;
                // The shared list is replaced, not appended to. Clearing an empty list would have
                // the same effect as skipping it.
                if (!playList.isEmpty()) {
                    playList.clear();
                }
                playList.addAll(activity.radioList);
                activity.playRadio();
                break;
            }
            case 16: { // FavoriteItem -> FavoriteActionListener
                /** Forwards the adapter position to the {@link FavoriteActionListener}
                 * held by {@link FavoriteAdapter}.  */
                FavoriteAdapter adapter = (FavoriteAdapter) target;
                FavoriteViewHolder holder = (FavoriteViewHolder) payload;
                int rowPosition = holder.getAdapterPosition();
                FavoriteItem rowItem = (FavoriteItem) adapter.items.get(rowPosition);
                int holderPosition = holder.getAdapterPosition();
                ((FavoriteActionListener) adapter.listener).onItemClick(holderPosition);
                break;
            }
            case 15: { // StreamItem -> StreamClickListener
                /** Forwards the adapter position to the
                 * {@link StreamClickListener} held by {@link StreamAdapter}.  */
                StreamAdapter adapter = (StreamAdapter) target;
                StreamViewHolder holder = (StreamViewHolder) payload;
                int rowPosition = holder.getAdapterPosition();
                StreamItem rowItem = (StreamItem) adapter.items.get(rowPosition);
                int holderPosition = holder.getAdapterPosition();
                ((StreamClickListener) adapter.listener).onItemClick(holderPosition);
                break;
            }
            case 14: { // Episode -> DetailsSeriesActivity
                /** Plays the selected {@link Episode} through the activity reached via the
                 * {@link EpisodePlayListener} held by {@link ContentAdapter}.  */
                MultiListAdapter adapter = (MultiListAdapter) target;
                EpisodeViewHolder holder = (EpisodeViewHolder) payload;
                int rowPosition = holder.getAdapterPosition();
                Episode rowItem = (Episode) ((ArrayList) adapter.items).get(rowPosition);
                int holderPosition = holder.getAdapterPosition();
                ((EpisodePlayListener) adapter.data).activity.episodePlayer.playEpisode(holderPosition);
                break;
            }
            case 13: { // DownloadItem -> DownloadActivity
                /** Launches {@link PlayerDownloadActivity} with the title and URL
                 * of the tapped download.  */
                DownloadAdapter downloadAdapter = (DownloadAdapter) target;
                DownloadViewHolder holder = (DownloadViewHolder) payload;
                int rowPosition = holder.getAdapterPosition();
                DownloadItem rowItem = (DownloadItem) downloadAdapter.items.get(rowPosition);
                int holderPosition = holder.getAdapterPosition();
                CallbackDispatcher callbackDispatcher = downloadAdapter.dispatcher;
                DownloadActivity downloadActivity = (DownloadActivity) callbackDispatcher.target;
                Intent intent = new Intent(downloadActivity, PlayerDownloadActivity.class);
                // Title and URL come from the activity's downloads list at the adapter position,
                // so that list must match the adapter order.
                intent.putExtra("channel_title", ((DownloadItem) downloadActivity.downloads.get(holderPosition)).title);
                intent.putExtra("channel_url", ((DownloadItem) downloadActivity.downloads.get(holderPosition)).url);
                downloadActivity.startActivity(intent);
                break;
            }
            case 12: { // ServerItem row in SignInActivity
                /** Shows {@code formLayout} only for the first row and highlights the tapped row.  */
                StreamListAdapter listAdapter = (StreamListAdapter) target;
                ServerViewHolder holder = (ServerViewHolder) payload;
                int rowPosition = holder.getAdapterPosition();
                ServerItem rowItem = (ServerItem) listAdapter.items.get(rowPosition);
                int holderPosition = holder.getAdapterPosition();
                SignInActivity activity = (SignInActivity) ((MultiCallback) listAdapter.context).target;
                // Only the first row shows formLayout. Every other row hides it.
                activity.formLayout.setVisibility(holderPosition == 0 ? View.VISIBLE : View.GONE);
                StreamListAdapter streamListAdapter = activity.dnsAdapter;
                // Focus and selection are set before d() so the refresh draws the new highlight.
                streamListAdapter.focusEnabled = Boolean.TRUE;
                streamListAdapter.selectedPosition = holderPosition;
                streamListAdapter.notifyDataSetChanged();
                break;
            }
            case 11: { // MovieItem -> DetailsMovieActivity
                /** Displays a {@link Toast} with the name of the tapped item on
                 * {@link DetailsMovieActivity}.  */
                ItemAdapter adapter = (ItemAdapter) target;
                ItemViewHolder holder = (ItemViewHolder) payload;
                int rowPosition = holder.getAdapterPosition();
                MovieItem rowItem = (MovieItem) adapter.displayList.get(rowPosition);
                int holderPosition = holder.getAdapterPosition();
                ActionHelper actionHelper = (ActionHelper) adapter.listener;
                DetailsMovieActivity activity = (DetailsMovieActivity) actionHelper.target;
                // The name comes from the helper's payload list at the holder position, not from
                // the adapter's own items.
                Toast.makeText(activity, ((ArrayList<MovieItem>) actionHelper.payload).get(holderPosition).name, Toast.LENGTH_SHORT).show();
                break;
            }
            case 10: { // Settings -> time format
                /** Persists the chosen time format to {@code SharedPreferences}.  */
                SettingTimeFormatActivity activity = (SettingTimeFormatActivity) target;
                boolean is24Hour = activity.is24Hour;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) ((AccountSettings) payload).editor;
                // apply() writes asynchronously, so the deferred action scheduled below may run
                // before the value reaches disk.
                editor.putBoolean("time_format", is24Hour);
                editor.apply();
                activity.findViewById(R.id.tv_title).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_clock).setVisibility(View.VISIBLE);
                // For 500 ms the title is hidden and the clock shown, and then DeferredAction runs
                // with code 24.
                new Handler().postDelayed(new DeferredAction(activity, 24), 500);
                break;
            }
            case 9: { // Settings -> multi-screen toggle
                /** Persists the multi-screen setting from the checkbox state.  */
                SettingMultiScreenActivity activity = (SettingMultiScreenActivity) target;
                AccountSettings settings = activity.prefsHolder;
                boolean multiScreen = ((CheckBox) payload).isChecked();
                SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
                editor.putBoolean("is_screen", multiScreen);
                editor.apply();
                activity.findViewById(R.id.tv_title).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_clock).setVisibility(View.VISIBLE);
                // Same sequence as the time format branch, but with key "is_screen" and
                // DeferredAction code 22.
                new Handler().postDelayed(new DeferredAction(activity, 22), 500);
                break;
            }
            case 8: { // Settings -> format selection
                /** Persists the selected {@code liveFormat} via {@link AccountSettings}.  */
                SettingFormatActivity activity = (SettingFormatActivity) target;
                int format = activity.liveFormat;
                ((AccountSettings) payload).setLiveFormat(format);
                activity.findViewById(R.id.tv_title).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_clock).setVisibility(View.VISIBLE);
                // Same delayed sequence, with DeferredAction code 20.
                new Handler().postDelayed(new DeferredAction(activity, 20), 500);
                break;
            }
            case 7: { // URL string -> SignInDeviceActivity
                /** Opens the URL in a viewer app; failures are ignored.  */
                String url = (String) payload;
                SignInDeviceActivity activity = (SignInDeviceActivity) target;
                // With no app to handle ACTION_VIEW, startActivity throws
                // ActivityNotFoundException. A null string makes Uri.parse throw. Both are
                // swallowed, so the tap does nothing.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(browserIntent);
                } catch (Exception e) { }
                break;
            }
            case 6: { // Password toggle in SignInActivity
                /** Toggles {@code passwordVisible} and updates both the field and the eye-icon
                 * {@link ImageView} to reflect show/hide state.  */
                SignInActivity activity = (SignInActivity) target;
                // The flag is flipped first so that both the icon and the transformation read the
                // new state. When the flag is true, HideReturnsTransformationMethod shows the text
                // in clear.
                Boolean visible = !activity.passwordVisible;
                activity.passwordVisible = visible;
                int icon = Boolean.TRUE.equals(visible) ? R.drawable.ic_visibility_on : R.drawable.ic_visibility_off;
                ((ImageView) payload).setImageResource(icon);
                activity.passwordInput.setTransformationMethod(Boolean.TRUE.equals(activity.passwordVisible)
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            }
            case 5: { // Share button in DetailsSeriesActivity
                /** Passes the series name to {@link ShareHelper}.  */
                DetailsSeriesActivity activity = (DetailsSeriesActivity) target;
                new ShareHelper(activity).share("Series - " + ((SeriesItem) payload).name);
                break;
            }
            case 4: { // URL string -> ActivationActivity
                /** Opens the URL in a viewer app; failures are ignored.  */
                String position = (String) payload;
                ActivationActivity callback = (ActivationActivity) target;
                // Same swallow-all behaviour as the other URL branch: a URL that fails to open
                // leaves no visible result.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(position));
                    callback.startActivity(browserIntent);
                } catch (Exception e) { }
                break;
            }
            case 3: { // YouTube play/pause toggle
                /** Swaps the icon on the {@link ImageView} and sends the matching player
                 * command; state 4 pauses, any other state plays.  */
                YouTubeUiBinder binder = (YouTubeUiBinder) target;
                ImageView playButton = (ImageView) payload;
                // Tracker state 4 sets the pause icon and sends "pauseVideo". Every other state
                // sets the play icon and sends "playVideo".
                if (binder.tracker.state == 4) {
                    playButton.setImageResource(R.drawable.ic_pause_small);
                    YouTubePlayerImpl player = (YouTubePlayerImpl) binder.player;
                    player.postCommand(player.webView, "pauseVideo", new Object[0]);
                } else {
                    playButton.setImageResource(R.drawable.ic_play_small);
                    YouTubePlayerImpl player = (YouTubePlayerImpl) binder.player;
                    player.postCommand(player.webView, "playVideo", new Object[0]);
                }
                break;
            }
            case 2: { // dialog button that shares a string resource
                /** Dismisses the dialog held in the array, if any, then passes a string
                 * resource to {@link ShareHelper}.  */
                AlertDialog loadingDialog = ((AlertDialog[]) target)[0];
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Activity activity = (Activity) payload;
                new ShareHelper(activity).share(activity.getString(R.string.app_name));
                break;
            }
            case 1: { // dialog dismiss
                /** Posts a {@link DialogDismisser} to the UI thread if the dialog is showing.  */
                Dialog dialog = (Dialog) target;
                // Nothing is posted for a dialog that is not showing. runOnUiThread runs the
                // dismisser at once when already on the UI thread.
                if (dialog.isShowing()) {
                    Activity activity = (Activity) payload;
                    activity.runOnUiThread(new DialogDismisser(dialog, activity, 1));
                }
                break;
            }
            case 0: { // reports the adapter's selected id
                /** Passes {@code selectedId} of the {@link StreamAdapter} to the
                 * {@link PositionCallback}, then calls {@link AppDialogs#dismissDialog()}.  */
                int selectedId = ((StreamAdapter) payload).selectedId;
                ((PositionCallback) target).selectPosition(selectedId);
                AppDialogs.dismissDialog();
                break;
            }
            case 18: { // CategoryItem -> StreamAdapter selection
                /** Stores the tapped category's id as {@code selectedId} and refreshes the list.  */
                StreamAdapter adapter = (StreamAdapter) payload;
                // The tapped category's id replaces selectedId. d() then redraws the rows so the
                // new selection shows.
                adapter.selectedId = ((CategoryItem) ((ArrayList) adapter.items).get(((CategoryViewHolder) target).getAdapterPosition())).id;
                adapter.notifyDataSetChanged();
                break;
            }
            case 19: { // SeasonItem in DetailsSeriesActivity
                /** Ignores items whose id is "0"; otherwise loads the season's episodes
                 * and highlights the tapped row.  */
                StreamListAdapter adapter = (StreamListAdapter) target;
                SeasonViewHolder holder = (SeasonViewHolder) payload;
                int rowPosition = holder.getAdapterPosition();
                List items = adapter.items;
                // Rows whose id is "0" have no effect: no load and no highlight change.
                if (!((SeasonItem) items.get(rowPosition)).id.equals("0")) {
                    SeasonItem rowItem = (SeasonItem) items.get(holder.getAdapterPosition());
                    int holderPosition = holder.getAdapterPosition();
                    DetailsSeriesActivity activity = ((EpisodePlayListener) adapter.extra).activity;
                    // seasonId must be set before loadEpisodes(). The id comes from
                    // activity.seasonList, so it must share order with the adapter items.
                    activity.seasonId = ((SeasonItem) activity.seasonList.get(holderPosition)).id;
                    activity.loadEpisodes();
                    adapter.selectedPosition = holder.getAdapterPosition();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 20: { // PosterItem -> PosterClickListener
                /** Forwards the adapter position to the {@link PosterClickListener}
                 * held by {@link FavoriteAdapter}.  */
                FavoriteAdapter adapter = (FavoriteAdapter) target;
                PosterViewHolder holder = (PosterViewHolder) payload;
                int rowPosition = holder.getAdapterPosition();
                PosterItem rowItem = (PosterItem) adapter.items.get(rowPosition);
                int holderPosition = holder.getAdapterPosition();
                ((PosterClickListener) adapter.listener).onItemClick(holderPosition);
                break;
            }
            case 21: { // LocalItem -> LocalStorageActivity
                /** Launches {@link PlayerLocalActivity} with the title and URL
                 * of the tapped local file.  */
                ItemAdapter adapter = (ItemAdapter) target;
                int holderPosition = ((LocalViewHolder) payload).getAdapterPosition();
                MultiCallback callback = (MultiCallback) adapter.listener;
                LocalStorageActivity activity = (LocalStorageActivity) callback.target;
                Intent intent = new Intent(activity, PlayerLocalActivity.class);
                intent.putExtra("channel_title", ((LocalItem) activity.videos.get(holderPosition)).title);
                intent.putExtra("channel_url", ((LocalItem) activity.videos.get(holderPosition)).url);
                activity.startActivity(intent);
                break;
            }
            case 22: { // EpgItem -> timeshift playback in CatchUpEpgActivity
                /** For programmes with an archive, builds the timeshift URL from the start
                 * time and the length in minutes and opens {@link PlayerSingleURLActivity}.  */
                EpgAdapter adapter = (EpgAdapter) target;
                CatchUpViewHolder holder = (CatchUpViewHolder) payload;
                int rowPosition = holder.getAdapterPosition();
                EpgItem rowItem = (EpgItem) adapter.items.get(rowPosition);
                int holderPosition = holder.getAdapterPosition();
                CatchUpEpgActivity activity = (CatchUpEpgActivity) ((MultiCallback) adapter.listener).target;
                // Only items with hasArchive exactly 1 can be replayed. Any other value makes the
                // tap do nothing.
                if (((EpgItem) activity.epgList.get(holderPosition)).hasArchive == 1) {
                    // The item is read from activity.epgList rather than the adapter list, so both
                    // lists must share one order.
                    EpgItem item = (EpgItem) activity.epgList.get(holderPosition);
                    try {
                        // All three formats use the default locale and time zone, so parsing and
                        // formatting of one item stay consistent with each other.
                        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        DateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.getDefault());
                        DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        // A start or end text that does not match the pattern throws
                        // ParseException here. The outer catch handles it, so it shows "Unexpected
                        // error" rather than "Date parsing error".
                        Date startDate = inputFormat.parse(item.start);
                        Date endDate = inputFormat.parse(item.end);
                        if (startDate != null && endDate != null) {
                            String startTime = timeFormat.format(startDate);
                            String endTime = timeFormat.format(endDate);
                            String start = startFormat.format(startDate);
                            try {
                                // Re-parsing only the HH:mm:ss text puts both times on the same
                                // epoch day, so the calendar date drops out of the subtraction.
                                // Integer division by 60000 truncates to whole minutes, so
                                // 10:00:00 to 10:59:59 gives 59.
                                Date startClock = timeFormat.parse(startTime);
                                Date endClock = timeFormat.parse(endTime);
                                if (startClock != null && endClock != null) {
                                    long duration = (endClock.getTime() - startClock.getTime()) / 60000L;
                                    // programme runs past midnight
                                    if (duration < 0) {
                                        duration += 24 * 60;
                                    }
                                    // Values are concatenated exactly as stored, with no URL
                                    // encoding and no separator inserted after getServerUrl(). The
                                    // start uses the colon-joined "yyyy-MM-dd:HH:mm:ss" form and
                                    // the duration is in minutes.
                                    String url = activity.settings.getServerUrl() + "streaming/timeshift.php?username=" + activity.settings.getUsername()
                                            + "&password=" + activity.settings.getPassword() + "&stream=" + activity.streamId + "&start=" + start
                                            + "&duration=" + String.valueOf(duration);
                                    Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
                                    // A malformed title throws IllegalArgumentException, which
                                    // the outer catch reports as "Unexpected error" and nothing
                                    // starts.
                                    byte[] titleBytes = Base64.decode(item.title, Base64.DEFAULT);
                                    intent.putExtra("channel_title", new String(titleBytes));
                                    intent.putExtra("channel_url", url);
                                    activity.startActivity(intent);
                                }
                            } catch (ParseException e) {
                                ToastHelper.show(activity, "Date parsing error", Toast.LENGTH_SHORT);
                            }
                        }
                    } catch (Exception e) {
                        ToastHelper.show(activity, "Unexpected error", Toast.LENGTH_SHORT);
                    }
                }
                break;
            }
            case 23: { // SeasonItem in CatchUpEpgActivity
                /** Ignores items whose id is "0"; otherwise starts an {@link EpgLoadTask}
                 * for the tapped item and highlights the row.  */
                StreamListAdapter adapter = (StreamListAdapter) target;
                EpgViewHolder holder = (EpgViewHolder) payload;
                int rowPosition = holder.getAdapterPosition();
                List items = adapter.items;
                if (!((SeasonItem) items.get(rowPosition)).id.equals("0")) {
                    SeasonItem rowItem = (SeasonItem) items.get(holder.getAdapterPosition());
                    int holderPosition = holder.getAdapterPosition();
                    CatchUpEpgActivity activity = (CatchUpEpgActivity) ((MultiCallback) adapter.extra).target;
                    // The load uses activity.dates at the adapter position, with EpgLoadTask
                    // code 2.
                    SeasonItem item = (SeasonItem) activity.dates.get(holderPosition);
                    new EpgLoadTask(activity, 2, item).execute(new String[0]);
                    adapter.selectedPosition = holder.getAdapterPosition();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 24: { // ChannelItem in EPGTwoActivity
                /** Remembers the tapped position and plays the channel either through
                 * {@link CachedResponse} or at once.  */
                CategoryAdapter adapter = (CategoryAdapter) target;
                // The tapped position is stored on the activity before either load path starts.
                CategoryHolder holder = (CategoryHolder) payload;
                int rowPosition = holder.getAdapterPosition();
                ChannelItem item = (ChannelItem) adapter.items.get(rowPosition);
                int holderPosition = holder.getAdapterPosition();
                EPGTwoActivity activity = adapter.listener.activity;
                activity.selectedPosition = holderPosition;
                // A valid epgChannelId goes through CachedResponse with ActionHelper code 15.
                // Otherwise the channel plays here at once, as ActionHelper 15 plays it after the password.
                if (ApplicationUtil.isValid(item.epgChannelId)) {
                    new CachedResponse(activity, holderPosition, new ActionHelper(activity, 15, item));
                } else {
                    activity.playStreamAt(holderPosition);
                }
                break;
            }
            // Every mode not listed above reaches this branch, including negative values and
            // values above 24.
            default: { // StreamItem -> CategoryClickListener
                /** Forwards the adapter position to the {@link CategoryClickListener}
                 * held by {@link StreamListAdapter}.  */
                StreamListAdapter adapter = (StreamListAdapter) target;
                CategoryItemViewHolder holder = (CategoryItemViewHolder) payload;
                int rowPosition = holder.getAdapterPosition();
                StreamItem rowItem = (StreamItem) adapter.items.get(rowPosition);
                int holderPosition = holder.getAdapterPosition();
                ((CategoryClickListener) adapter.extra).onItemClick(holderPosition);
                break;
            }
        }
    }

    /** Dispatch code identifying which adapter and which item is bound to this listener.
     * The {@code switch} in {@link #onClick(View)} uses this value to select the correct branch. */
    public final int mode;

    /**
     * First object the branch works on; its concrete type depends on {@code mode}.
     */
    public final Object target;

    /**
     * Second object the branch works on; its concrete type depends on {@code mode}.
     */
    public final Object payload;

    /**
     * This is the general constructor, and the caller must pair `mode` with the types its branch
     * casts to.
     */
    public MultiActionClickListener(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixed to mode 21. The click reads the file from the activity's videos list by holder
     * position.
     */
    public MultiActionClickListener(ItemAdapter target, LocalItem item, LocalViewHolder payload) {
        this.mode = 21;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixed to mode 18. The argument order is the reverse of the fields: the adapter becomes
     * payload and the holder becomes target.
     */
    public MultiActionClickListener(StreamAdapter payload, CategoryViewHolder target) {
        this.mode = 18;
        this.payload = payload;
        this.target = target;
    }

}
