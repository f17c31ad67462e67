/*
 * Performs one of four PlaylistLiveTvActivity actions chosen by index; onReload in
 * PlaylistLiveTvCallback posts index 3.
 */
package app.callback;

import app.iptv.FetchTask;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;

public final class PlaylistLiveTvTask implements Runnable {

    public final PlaylistLiveTvActivity activity;
    public final int index;

    public PlaylistLiveTvTask(PlaylistLiveTvActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlaylistLiveTvActivity playlistLiveTvActivity = this.activity;
        switch (this.index) {
            case 0:
                // Resets paging before loadData: onEnd ignores results unless isOver is FALSE, and
                // isScroll FALSE makes it build a fresh adapter.
                playlistLiveTvActivity.isOver = Boolean.FALSE;
                playlistLiveTvActivity.isScroll = Boolean.FALSE;
                playlistLiveTvActivity.isLoading = Boolean.FALSE;
                playlistLiveTvActivity.page = 1;
                playlistLiveTvActivity.loadData();
                break;
            case 1:
                // The loader of index 0 is the one whose onStart shows the progress dialog that
                // onCategoryEnd dismisses.
                new FetchTask(playlistLiveTvActivity, 4, new PlaylistLiveTvLoader(playlistLiveTvActivity, 0)).execute(new String[0]);
                break;
            case 2:
                playlistLiveTvActivity.refreshList();
                break;
            default:
                // Re-selects the current category, e.g. selectedPosition 0 right after the
                // categories load.
                playlistLiveTvActivity.selectCategory(playlistLiveTvActivity.selectedPosition);
                break;
        }
    }
}
