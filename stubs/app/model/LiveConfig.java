// Stand-in for media3 MediaItem.LiveConfiguration (library androidx.media3 common, renamed); no member is read.
package app.model;

public final class LiveConfig {
    public LiveConfig(app.media.ExtractorFactory builder) {
    }
}
