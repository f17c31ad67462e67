// Stand-in for media3 Player (library androidx.media3 common, renamed) as analytics see it.
package core;

public interface PlaybackController {
    MediaTimeline getTimeline();
}
