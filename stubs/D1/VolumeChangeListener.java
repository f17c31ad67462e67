// Stand-in for media3 PlayerView.ControllerVisibilityListener (library androidx.media3 ui, renamed): D1.F_2 under its long method name.
package D1;

public interface VolumeChangeListener extends F_2 {
    void onControlsVisibilityChanged(int visibility);

    @Override
    default void e(int visibility) {
        onControlsVisibilityChanged(visibility);
    }
}
