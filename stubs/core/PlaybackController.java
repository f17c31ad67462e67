// Stand-in for media3 Player (library androidx.media3 common, renamed): the player an analytics collector watches.
package core;

/**
 * A player as analytics see it: getTimeline gives its current timeline.
 */
public interface PlaybackController {
    MediaTimeline getTimeline();
}
