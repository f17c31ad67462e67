package runnable;

import lantevik.welmetro.activity.PlaylistLiveTvActivity;

/**
 * Posted with a category position: kind 2 selects that category on the playlist live screen.
 */
public final class PositionRunnable implements Runnable {

    public final int position;
    public final int kind;
    public final PlaylistLiveTvActivity activity;

    public PositionRunnable(int position, int kind, PlaylistLiveTvActivity activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.selectCategory(position);
    }
}
