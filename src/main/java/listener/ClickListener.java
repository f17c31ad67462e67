package listener;

/**
 * Asked to play the row at a position, once it may be played.
 */
public interface ClickListener {
    void onPlay(int position);
}
