// Stand-in for media3 Timeline (library androidx.media3 common, renamed): the timeline a player reports.
package core;

/**
 * The timeline of a player.
 */
public class MediaTimeline extends Source {
    public static final MediaTimeline EMPTY = new MediaTimeline();
}
