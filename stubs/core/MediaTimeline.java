// Stand-in for media3 Timeline (library androidx.media3 common, renamed): the timeline a player reports.
package core;

public class MediaTimeline extends Source {
}
