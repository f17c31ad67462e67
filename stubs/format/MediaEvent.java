// Stand-in for media3 VideoSize (library androidx.media3 common, renamed).
package format;

public final class MediaEvent {
    public final int width;
    public final int height;

    public MediaEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
